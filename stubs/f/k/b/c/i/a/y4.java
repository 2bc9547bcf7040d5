// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import f.k.b.c.a.c_2;
import f.k.b.c.a.u.g_2;

/** A loaded native ad: headline and body name its unit; c is its icon. */
public class y4 extends g_2 {
    public final Image c = new Image(new ColorDrawable(Color.GRAY));
    private final String adUnitId;
    private final c_2 listener;
    private boolean destroyed;
    private boolean impressionRecorded;

    public y4(String adUnitId, c_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void a() {
        destroyed = true;
    }

    /**
     * A served native ad supplies its own advertiser, headline, body and other assets; this one
     * returns fixed text and nulls.
     */
    @Override
    public String b() {
        return "Google";
    }

    @Override
    public String c() {
        return "Ad for unit " + adUnitId;
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return adUnitId;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    /** The first view given the ad records its impression. */
    public void recordImpression() {
        if (destroyed || impressionRecorded)
            return;
        impressionRecorded = true;
        new Handler(Looper.getMainLooper()).post(listener::onAdImpression);
    }

    public static class Image {
        public final Drawable b_3;

        Image(Drawable drawable) {
            b_3 = drawable;
        }
    }
}
