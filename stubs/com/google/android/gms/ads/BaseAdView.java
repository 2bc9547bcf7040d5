// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import f.k.b.c.a.c_2;
import f.k.b.c.a.k_2;
import f.k.b.c.i.a.tl2;

/** A banner view: a filled load shows a plain ad naming the unit; the impression comes once it is on screen. */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private c_2 adListener;
    private boolean loading;
    private boolean loaded;
    private boolean impressionRecorded;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Ignores the request and checks neither size nor unit; the SDK throws IllegalStateException
     * when either is unset.
     */
    void load(tl2 request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (f.h.a.a.e_2.fill) {
                loaded = true;
                TextView ad = new TextView(getContext());
                ad.setText(adUnitId);
                removeAllViews();
                addView(ad);
                adListener.onAdLoaded();
                recordImpression();
            } else {
                adListener.onAdFailedToLoad(new k_2(3, "No fill."));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordImpression();
    }

    private void recordImpression() {
        if (!loaded || impressionRecorded || !isAttachedToWindow())
            return;
        impressionRecorded = true;
        new Handler(Looper.getMainLooper()).post(adListener::onAdImpression);
    }

    /** Loads the view with a request. */
    public class Loader {
        public void j(tl2 request) {
            load(request);
        }
    }
}
