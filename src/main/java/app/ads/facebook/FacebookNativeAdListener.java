/*
 * Listens to one on-demand native ad request and renders it straight into a container. The
 * constructor captures the manager, target views and network index. A successful load inflates the
 * ad into the container and hides the shimmer through finishNativeRender, and a load error hands
 * the request to retryBanner for the next index.
 */
package app.ads.facebook;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.mediation.AdManager;

public class FacebookNativeAdListener implements NativeAdListener {

    public final FacebookAdManager adManager;
    public final Activity activity;
    public final View view;
    public final int networkIndex;
    /**
     * The ad this listener was built for; onAdLoaded ignores callbacks for any other ad.
     */
    public final NativeAd nativeAd;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;

    public FacebookNativeAdListener(FacebookAdManager adManager, Activity activity, View view, int networkIndex, NativeAd nativeAd, FrameLayout container, ShimmerFrameLayout shimmerLayout) {
        this.adManager = adManager;
        this.activity = activity;
        this.view = view;
        this.networkIndex = networkIndex;
        this.nativeAd = nativeAd;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG, "Facebook Native ad failed to load: " + adError.getErrorMessage());
        adManager.retryBanner(activity, view, networkIndex);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG, "facebook native ad loaded");

        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        NativeAdLayout nativeAdLayout = new NativeAdLayout(adManager.context);
        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.setMargins(0, 0, 0, 0);
        adManager.inflateNativeAd(nativeAd, nativeAdLayout, adManager.context);
        // The container is made visible and cleared before the new layout is added, so exactly one
        // ad view is left in it.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(nativeAdLayout, adViewParams);

        // finishNativeRender marks the native request done and stops the shimmer only after the ad
        // is in place.
        adManager.finishNativeRender(shimmerLayout);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Impressions here only log; unlike the preloaded path, no new request is started.
        AdManager.log(FacebookAdManager.FACEBOOK_TAG, "Native ad impression logged!");
    }
}
