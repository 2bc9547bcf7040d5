// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a.t;

import android.content.Context;

import f.k.b.c.i.a.xl2;

/** PublisherInterstitialAd. */
public class d_2 {
    public final xl2 a_4;

    public d_2(Context context) {
        a_4 = new xl2(context);
    }

    /** Loaded and not yet shown. */
    public boolean a() {
        return a_4.e != null;
    }
}
