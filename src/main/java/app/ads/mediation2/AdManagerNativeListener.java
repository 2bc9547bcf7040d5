/*
 * Renders a freshly loaded native ad into a given container after recording it as lastNativeAd on
 * the AdManager singleton. When a container exists, a native_admob_ad_v2 view is inflated, filled
 * through loader.populateNativeAdView and swapped in as the container's only child.
 * loader.finishNativeRender runs in every case, including when container is null.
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

public class AdManagerNativeListener implements g_2.a {

    public final AdManagerAds loader;
    public final FrameLayout container;
    public final Activity activity;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * loadingContainer is stored as container and may be null. activity is used only for its
     * layout inflater.
     */
    public AdManagerNativeListener(AdManagerAds loader,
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
        // AdManager.getInstance().lastNativeAd holds the latest native ad across listeners. The
        // previous one gets a() before it is replaced.
        if(AdManager.getInstance().lastNativeAd != null)
            AdManager.getInstance().lastNativeAd.a();

        AdManager.getInstance().lastNativeAd = unifiedNativeAdCurrent;

        if(container != null) {
            // The container is made visible before the ad view is added, so a container hidden
            // earlier shows the new ad.
            container.setVisibility(View.VISIBLE);
            final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) (activity.getLayoutInflater().inflate(R.layout.native_admob_ad_v2, null));
            loader.populateNativeAdView(unifiedNativeAdCurrent, unifiedNativeAdView);
            MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
            // Gives every ImageView the MediaView adds adjustViewBounds, the same as
            // renderPreloadedNative in AdManagerAds.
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


            container.removeAllViews();
            container.addView(unifiedNativeAdView);
        }
        // Runs outside the container check, so finishNativeRender gets the shimmer even when
        // nothing was rendered.
        loader.finishNativeRender(shimmerLayout);
    }
}
