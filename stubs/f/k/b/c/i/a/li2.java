// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import f.k.b.c.a.c_2;

/** Carries an ad listener to the loader. */
public class li2 {
    final c_2 listener;

    public li2(c_2 listener) {
        this.listener = listener;
    }
}
