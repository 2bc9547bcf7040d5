/*
 * Routes a Google banner's load result back to AdMobAds. A failure is logged and retried through
 * loader.loadBanner with the same activity, view and position. A success passes the stored shimmer
 * and container to loader.onBannerAdLoaded, with an Admob placement label.
 */
package app.ads.mediation2;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.mediation.AdManager;
import f.k.b.c.a.c_2;
import f.k.b.c.a.k_2;

public class AdMobBannerListener extends c_2 {
    public final AdMobAds loader;
    public final Activity activity;
    public final View view;
    public final int position;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout container ;
    public final String placement;

    /**
     * loadingContainer is stored as container, and placement only feeds the success label.
     */
    public AdMobBannerListener(AdMobAds loader,
                               Activity activity,
                               View view,
                               int position,
                               ShimmerFrameLayout shimmerLayout,
                               LinearLayout loadingContainer,
                               String placement) {
        this.loader = loader;
        this.activity = activity;
        this.view = view;
        this.position = position;
        this.shimmerLayout = shimmerLayout;
        this.container = loadingContainer;
        this.placement = placement;
    }

    @Override
    public void onAdFailedToLoad(k_2 errorCode) {
        AdManager.log(AdMobAds.ADMOB_TAG, "google banner failed to load");
        // The base callback runs before the banner is requested again.
        super.onAdFailedToLoad(errorCode);
        loader.loadBanner(activity, view, position);
    }

    @Override
    public void onAdLoaded() {
        AdManager.log(AdMobAds.ADMOB_TAG, "google banner loaded");
        loader.onBannerAdLoaded(shimmerLayout, container, "Admob placement = " + placement );
    }
}
