// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import f.k.b.c.a.u.g_2;

/** Carries a native ad listener to the loader. */
public class g5 {
    final g_2.a listener;

    public g5(g_2.a listener) {
        this.listener = listener;
    }
}
