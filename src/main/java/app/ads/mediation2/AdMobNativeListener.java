package app.ads.mediation2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.mediation.AdManager;

/**
 * Renders a loaded AdMob native ad into the container and then ends the shimmer, as
 * AdManagerNativeListener does for Ad Manager, whose populateNativeAdView fills the views.
 */
public class AdMobNativeListener extends AdManagerNativeListener {

    public AdMobNativeListener(AdMobAds adMobNativeAd,
                               FrameLayout loadingContainer,
                               Activity activity,
                               ShimmerFrameLayout shimmerLayout) {
        super(AdManager.getInstance().adManagerAds, loadingContainer, activity, shimmerLayout);
    }
}
