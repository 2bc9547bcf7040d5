/*
 * Turns a native ad load failure, reported with an int error code, into loader.retryBanner for the
 * stored activity, view and position. The error code itself is ignored, and no other callback is
 * overridden.
 */
package app.ads.mediation2;

import android.app.Activity;
import android.view.View;

import f.k.b.c.a.c_2;

public class AdManagerNativeAdListener extends c_2 {
    public final AdManagerAds loader;
    public final Activity activity;
    public final View view;
    public final int position;
    public AdManagerNativeAdListener(AdManagerAds loader, Activity activity, View view, int position) {
        this.loader = loader;
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        loader.retryBanner(activity, view, position);
    }
}
