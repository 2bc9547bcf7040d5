// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import android.content.Context;

/** Turns a request into the form the loader takes. */
public class si2 {
    public static tl2 a(Context context, tl2 request) {
        return request;
    }
}
