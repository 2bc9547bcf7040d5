// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a;

import android.content.Context;
import android.os.RemoteException;

import f.k.b.c.i.a.xl2;

/** AdMob InterstitialAd. */
public class j_2 {
    public final xl2 a_4;

    public j_2(Context context) {
        a_4 = new xl2(context);
    }

    /** Loaded and not yet shown. */
    public boolean a() {
        return a_4.e != null;
    }

    public void c(c_2 listener) {
        a_4.c(listener);
    }

    public void d(String adUnitId) {
        if (a_4.f_4 != null)
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        a_4.f_4 = adUnitId;
    }

    public void f() {
        try {
            a_4.f("show");
            a_4.e.showInterstitial();
        } catch (RemoteException e) {
            f.k.b.c.d.a.q3("#007 Could not call remote method.", e);
        }
    }
}
