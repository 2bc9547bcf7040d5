/*
 * Handles a loaded native ad: it becomes AdManager's lastNativeAd, is shown when a container
 * exists, and the loader's shimmer is ended. Before the swap, a() is called on the ad stored from
 * an earlier load, so AdManager keeps only the newest one. Rendering inflates a fresh ad view, has
 * AdManager's adManagerAds fill it, and makes it the container's only child. finishNativeRender
 * runs whether or not a container was given.
 */
package app.ads.mediation2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.torrerix.allemaillogin.R;

import app.ads.mediation.AdManager;
import f.k.b.c.a.u.g_2;

/**
 * Renders a loaded AdMob native ad into the container and then ends the shimmer, as
 * AdManagerNativeListener does for Ad Manager, whose populateNativeAdView fills the views.
 */
public class AdMobNativeListener implements g_2.a {

    public final AdMobAds loader;
    public final FrameLayout container;
    public final Activity activity;
    public final ShimmerFrameLayout shimmerLayout;

    public AdMobNativeListener(AdMobAds loader,
                               FrameLayout loadingContainer,
                               Activity activity,
                               ShimmerFrameLayout shimmerLayout) {
        this.loader = loader;
        this.container = loadingContainer;
        this.activity = activity;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(g_2 unifiedNativeAdCurrent) {
        AdManager adManager = AdManager.getInstance();
        // On the first load lastNativeAd is still null, so a() is skipped.
        if(adManager.lastNativeAd != null)
            adManager.lastNativeAd.a();

        adManager.lastNativeAd = unifiedNativeAdCurrent;

        // With a null container the ad is still stored and the shimmer still ends; only the
        // display is skipped.
        if(container != null) {
            container.setVisibility(View.VISIBLE);
            // Inflated with no parent, so the view gets its layout params when addView attaches it
            // below.
            final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) (activity.getLayoutInflater().inflate(R.layout.native_admob_ad_v2, null));
            adManager.adManagerAds.populateNativeAdView(unifiedNativeAdCurrent, unifiedNativeAdView);
            MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
            // Images the media view adds later get adjustViewBounds, so they scale keeping their
            // aspect ratio; removals need nothing.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View view, View view1) {

                }

            });

            // Clears any earlier ad view so the container holds just this one.
            container.removeAllViews();
            container.addView(unifiedNativeAdView);
        }
        loader.finishNativeRender(shimmerLayout);
    }
}
