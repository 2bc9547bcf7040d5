// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import android.content.Context;

/** Creates a native ad loader for one ad unit. */
public class hj2 {
    private final String adUnitId;

    public hj2(aj2 client, Context context, String adUnitId, ja adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public ak2 b(Context context, boolean remote) {
        return new ak2(adUnitId);
    }
}
