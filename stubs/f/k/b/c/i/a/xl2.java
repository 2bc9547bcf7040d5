// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import f.k.b.c.a.c_2;
import f.k.b.c.a.k_2;

/** The interstitial behind both interstitial classes: f_4 its unit, e the loaded ad, b() loading. */
public class xl2 {
    public String f_4;
    public Loaded e;
    private c_2 listener;
    private boolean loading;

    public xl2(Context context) {
    }

    public boolean b() {
        return loading;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored here, and the test flag alone decides between a loaded ad and error
     * 3.
     */
    public void e(tl2 request) {
        loading = true;
        post(() -> {
            loading = false;
            if (f.h.a.a.e_2.fill) {
                e = new Loaded();
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new k_2(3, "No fill."));
            }
        });
    }

    public void f(String method) {
        if (e == null)
            throw new IllegalStateException("The interstitial must be loaded before " + method + " is called.");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A loaded interstitial; the stand-in's is shown and closed at once. */
    public class Loaded {
        public void showInterstitial() throws RemoteException {
            e = null;
            post(() -> {
                listener.onAdOpened();
                listener.onAdClosed();
            });
        }
    }
}
