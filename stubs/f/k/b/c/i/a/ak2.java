// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadz;

import f.k.b.c.a.k_2;

/** Native ad loader: n6 native listener, B5 ad listener, h3 options, B6 build, j6 load. */
public class ak2 {
    private final String adUnitId;
    private g5 nativeListener;
    private li2 adListener;
    private zzadz options;

    ak2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void n6(g5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void B5(li2 listener) throws RemoteException {
        adListener = listener;
    }

    public void h3(zzadz nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }

    public ak2 B6() throws RemoteException {
        return this;
    }

    /**
     * The request and options are ignored here; the SDK applies them to what it serves.
     */
    public void j6(tl2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (f.h.a.a.e_2.fill)
                nativeListener.listener.onUnifiedNativeAdLoaded(new y4(adUnitId, adListener.listener));
            else
                adListener.listener.onAdFailedToLoad(new k_2(3, "No fill."));
        });
    }
}
