/*
 * Connects the ad callbacks of one NativeBannerAd to its FacebookAdManager owner. The constructor
 * stores every view and argument the owner needs later, because each callback receives only the ad
 * and, on errors, the error. Media, click and impression events are only logged.
 */
package app.ads.facebook;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.mediation.AdManager;

/**
 * Listens to a Facebook native banner ad: renders it once it is loaded
 * and hands over to loadBanner when it fails.
 */
public class FacebookBannerListener implements com.facebook.ads.NativeAdListener {
    /**
     * Every outcome goes to this owner, and its context is the one used for inflation.
     */
    public final FacebookAdManager owner;

    public final NativeBannerAd nativeBannerAd;
    public final NativeAdLayout nativeAdLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout container;
    public final Activity activity;
    public final View adView;
    public final int position;

    /**
     * Parameter names differ from the fields: loadingFrameLayout is kept as shimmerLayout,
     * loadingShimmerContainer as container and renderingView as adView.
     */
    public FacebookBannerListener(FacebookAdManager facebookAdManager, NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout, ShimmerFrameLayout loadingFrameLayout, LinearLayout loadingShimmerContainer, Activity activity, View renderingView, int adPosition) {
        this.owner = facebookAdManager;
        this.nativeBannerAd = nativeBannerAd;
        this.nativeAdLayout = nativeAdLayout;
        this.shimmerLayout = loadingFrameLayout;
        this.container = loadingShimmerContainer;
        this.activity = activity;
        this.adView = renderingView;
        this.position = adPosition;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG,"Native ad finished downloading all assets.");
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG,"Facebook Native banner ad failed to load: " + adError.getErrorMessage());
        // The retry reuses the activity, view and position captured at construction, so the owner
        // gets the same slot back.
        this.owner.loadBanner(this.activity, this.adView, this.position);
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG,"Native banner ad finished loading.");
        // Rendering happens only when the callback is for the very ad object this listener was
        // built with. A null nativeBannerAd, or a callback for any other ad, is just logged.
        if (nativeBannerAd != null && nativeBannerAd == ad) {
            this.owner.inflateNativeBannerAd(this.nativeBannerAd, this.nativeAdLayout, this.owner.context);
            // Runs after inflation, so onBannerAdLoaded is called with nativeAdLayout already
            // filled. The label takes the placement id from the loaded ad.
            this.owner.onBannerAdLoaded(this.shimmerLayout, this.container, "Facebook placement = " + ad.getPlacementId());
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG,"Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        AdManager.log(FacebookAdManager.FACEBOOK_TAG,"Native ad impression logged!");
    }
}
