/*
 * Loads Google interstitial, banner and native ads for the shared BaseAdManager flow, keeping each
 * one in a field of this object. Every request comes from createAdRequest, so the consent setting
 * applies to all three formats. Each load or render method calls its super method before any ad
 * work and then reports back through the base callbacks. The banner and native fields act as a
 * one-item preload cache: preload methods fill them, render methods take from them, and the
 * impression and failure listeners clear them so the next preload builds a new ad.
 */
package app.ads.mediation2;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.util.Preconditions;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzadz;
import com.torrerix.allemaillogin.R;

import app.ads.mediation.AdManager;
import app.ads.BaseAdManager;
import app.gdpr.InterestConsent;
import f.k.b.c.a.c_2;
import f.k.b.c.a.f_2;
import f.k.b.c.a.k_2;
import f.k.b.c.a.r;
import f.k.b.c.a.t.d_2;
import f.k.b.c.a.u.g_2;
import f.k.b.c.i.a.aj2;
import f.k.b.c.i.a.ak2;
import f.k.b.c.i.a.g5;
import f.k.b.c.i.a.hj2;
import f.k.b.c.i.a.ja;
import f.k.b.c.i.a.li2;
import f.k.b.c.i.a.mj2;
import f.k.b.c.i.a.xl2;
import f.k.b.c.i.a.y4;

import java.util.Objects;

import toast.Toaster;

public class AdManagerAds extends BaseAdManager {
    /**
     * Log tag for this class, also read by AdManagerBannerListener.
     */
    public static String ADMANAGER_TAG = "e";
    public static AdManagerAds instance;

    /**
     * Current interstitial. loadInter keeps it whenever a() or a_4.b() holds for it, and otherwise
     * replaces it with a new one.
     */
    public d_2 interstitialAd;
    /**
     * Cached native ad from preloadNative. While it is non-null, preloadNative returns early. It
     * goes back to null on a load failure or after its impression.
     */
    public g_2 nativeAd = null;
    /**
     * Cached banner view from preloadBanner. It is set to null after its impression or a failed
     * load, so the next preload creates a fresh view.
     */
    public PublisherAdView bannerView;

    /**
     * Builds the request used by every load in this class. When
     * InterestConsent.isLegitimateInterest() is false, a bundle with npa set to 1 is stored under
     * the AdMobAdapter class name; otherwise the request carries no such extras.
     */
    public f.k.b.c.a.t.c_2 createAdRequest() {
        f.k.b.c.a.t.c_2.a builder = new f.k.b.c.a.t.c_2.a();
        if(!InterestConsent.isLegitimateInterest()){
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a.b.putBundle(AdMobAdapter.class.getName(), extras);
        }
        return new f.k.b.c.a.t.c_2(builder, null);
    }

    /**
     * Registers each asset view, found by its R.id, with adView, then copies each asset of
     * nativeAd into its view. Missing text assets and a missing rating use INVISIBLE, which keeps
     * their space in the layout, while a missing icon uses GONE and gives its space up.
     * setNativeAd comes last, after every asset view is registered and filled.
     * AdManagerNativeListener uses the same method.
     */
    public final void populateNativeAdView(g_2 nativeAd, UnifiedNativeAdView adView)
    {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is set without a null check.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());


        // The remaining assets may be missing, so they are checked before being displayed.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon is read through a cast to y4, so nativeAd must be a y4 instance or this line
        // throws ClassCastException.
        if (((y4)nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((y4)nativeAd).c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Replaces the interstitial with a new one for the chosen placement, attaches a listener that
     * forwards close, load, failure and open events to the base callbacks, and sends a request
     * from createAdRequest. Click and leave-application events are ignored.
     */
    @Override
    public void loadInter(final int position, String placement, boolean forced) {
        super.loadInter(position, placement, forced);

        AdManager.log(ADMANAGER_TAG , "loadInter");
        // Same early return as the AdMob interstitial: a() or a_4.b() on the existing interstitial
        // skips the load.
        if (interstitialAd != null && (interstitialAd.a() || interstitialAd.a_4.b())) {
            AdManager.log(ADMANAGER_TAG , "loading is not required");
            return;
        }

        interstitialAd = new d_2(context);
        String adPlacement = context.getString(R.string.admanager_inter);
        // With debugToasts on, the test placement replaces the configured one and is also shown in
        // a toast.
        if(debugToasts)
            adPlacement = context.getString(R.string.admanager_test_inter);

        if(debugToasts)
            Toaster.makeText(context, "google inter placement = " + adPlacement).show();

        // The placement goes into internalAd.f_4 only while f_4 is still null. If a value is
        // already there, the method throws instead of overwriting it.
        xl2 internalAd = interstitialAd.a_4;
        if (internalAd.f_4 != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        internalAd.f_4 = adPlacement;
        // Kept as a separate copy because adPlacement is reassigned above, and the anonymous
        // listener can capture only effectively final locals.
        String loadedPlacement = adPlacement;
        interstitialAd.a_4.c(new c_2() {
            @Override
            public void onAdClosed() {
                onInterDismissed();
            }

            @Override
            public void onAdLoaded() {
                AdManager.log(ADMANAGER_TAG , "onadLoaded");
                onInterLoaded("AdManager placement = " + loadedPlacement);
            }

            @Override
            public void onAdFailedToLoad(k_2 errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdManager.log(ADMANAGER_TAG , "onAdFailedToLoad");
                onInterLoadFailed(position, errorCode.b);
            }

            @Override
            public void onAdOpened() {
                onInterDisplayed(position);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        // The new interstitial is checked against the same two conditions as the early return. If
        // either holds, nothing is requested and only a log line is written.
        if (interstitialAd != null && !interstitialAd.a_4.b() && !interstitialAd.a()) {
            f.k.b.c.a.t.c_2 build = createAdRequest();
            interstitialAd.a_4.e(build.a);
        }
        else {
            AdManager.log(ADMANAGER_TAG , "refreshGoogleInter else");
        }
    }

    /**
     * Builds one PublisherAdView sized to the screen width and starts its load, keeping it in
     * bannerView for renderPreloadedBanner. When the current bannerView reports a(),
     * onPreloadNotRequiredBanner is called instead. A placement equal to NA, in any letter case,
     * reports onBannerPreloadFailed without loading. An exception during setup is only logged, and
     * this method reports no failure for it.
     */
    @Override
    public void preloadBanner(final int position, final Activity activity, boolean forced) {
        AdManager.log(ADMANAGER_TAG , "preloadBanner");
        super.preloadBanner(position, activity, forced);
        if(bannerView != null && bannerView.a()){
            onPreloadNotRequiredBanner(position);
            return;
        }

        try {
            bannerView = new PublisherAdView(context);
            String adPlacement = context.getString(R.string.admanager_banner);
            if(debugToasts)
                adPlacement = context.getString(R.string.admanager_test_banner);

            if (adPlacement.equalsIgnoreCase("NA")) {
                onBannerPreloadFailed(position, activity);
                return;
            }

            bannerView.setAdUnitId(adPlacement);
            f_2 adSize = getAdSize(activity);
            bannerView.setAdSizes(adSize);

            bannerView.d.j(createAdRequest().a);
            bannerView.setAdListener(new c_2() {

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // Clearing bannerView here makes the next preloadBanner build a new view
                    // rather than return early for the one already shown.
                    bannerView = null;
                    onPreloadedBannerShown(position, activity);
                }

                @Override
                public void onAdFailedToLoad(k_2 errorCode) {
                    AdManager.log(ADMANAGER_TAG , "AdManager banner failed to load");
                    super.onAdFailedToLoad(errorCode);
                    // The failure is reported while bannerView still holds the failed view; the
                    // field is cleared only afterwards.
                    onBannerPreloadFailed(position, activity);
                    bannerView = null;
                }

                @Override
                public void onAdLoaded() {
                    onBannerPreLoaded(position);
                    AdManager.log(ADMANAGER_TAG , "AdManager banner loaded");
                }
            });
        }
        catch(Exception e){
            AdManager.log(ADMANAGER_TAG , "exception rendering banner - message = " + e.getMessage());
        }
    }

    /**
     * Assembles a native ad loader from options with the video builder's field a set to false,
     * registers a loaded-ad listener and an ad listener on it, then builds it and sends
     * createAdRequest(). Each registration step catches RemoteException, passes it to f3 or V2
     * with a message, and continues with the next step.
     */
    @Override
    public void preloadNative(final int position, final Activity activity, boolean forced) {
        super.preloadNative(position, activity, forced);

        // A cached ad ends the call with onPreloadNotRequiredNative, even when forced is true.
        if(nativeAd != null){
            onPreloadNotRequiredNative(position);
            return;
        }

        r.a videoOptionsBuilder = new r.a();
        videoOptionsBuilder.a = false;
        r videoOptions = videoOptionsBuilder.a();
        f.k.b.c.a.u.b.a nativeOptionsBuilder = new f.k.b.c.a.u.b.a();
        nativeOptionsBuilder.d = videoOptions;
        f.k.b.c.a.u.b nativeOptions = nativeOptionsBuilder.a();


        String adPlacement = activity.getString(R.string.admanager_native);
        if(debugToasts)
            adPlacement = activity.getString(R.string.admanager_test_native);

        if(debugToasts)
            Toaster.makeText(context, "google inter placement = " + adPlacement).show();

        // Throws NullPointerException with this message when activity is null.
        Preconditions.checkNotNull(activity, "context cannot be null");
        aj2 adClient = mj2.j.b;

        ja adapterCreator = new ja();
        Objects.requireNonNull(adClient);
        ak2 loaderBuilder = (ak2) new hj2(adClient, activity, adPlacement, adapterCreator).b(activity, false);

        g_2.a listener = new g_2.a() {
            @Override
            public void onUnifiedNativeAdLoaded(g_2 unifiedNativeAdCurrent) {
                // A newly loaded ad replaces the cached one: the old ad gets a() first, then
                // onNativePreLoaded reports the position.
                if(nativeAd != null)
                    nativeAd.a();
                nativeAd = unifiedNativeAdCurrent;
                onNativePreLoaded(position);
            }
        };

        try {
            loaderBuilder.n6(new g5(listener));
        } catch (
                RemoteException e) {
            f.k.b.c.d.a.f3("Failed to add google native ad listener", e);
        }


        c_2 adListener = new c_2() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The base class hears of the failure only when the preload was forced, but the
                // cache is cleared either way.
                if(forced)
                    onNativePreloadFailed(position, activity);
                nativeAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // Clearing the cache before onPreloadedNativeShown lets the next preloadNative
                // load a replacement instead of returning early.
                nativeAd = null;
                onPreloadedNativeShown(position, activity);
            }
        };

        try {
            loaderBuilder.B5(new li2(adListener));
        } catch (RemoteException e) {
            f.k.b.c.d.a.f3("Failed to set AdListener.", e);
        }

        try {
            loaderBuilder.h3(new zzadz(nativeOptions));
        } catch (RemoteException e) {
            f.k.b.c.d.a.f3("Failed to specify native ad options", e);
        }

        f.k.b.c.a.d_2 adLoader = null;
        try {
            adLoader = new f.k.b.c.a.d_2(activity, loaderBuilder.B6());
        } catch (RemoteException e) {
            f.k.b.c.d.a.V2("Failed to build AdLoader.", e);
        }
        adLoader.b(createAdRequest());
    }

    /**
     * Inflates a new native_admob_ad_v2 view for the cached nativeAd, fills it with
     * populateNativeAdView and makes it the only child of contentViewContainer, then hands the
     * shimmer to postRenderPreloadedNative. A null container or an empty cache reports
     * onFailedToRenderPreloadedNative instead. nativeAd is not cleared here; its impression
     * callback in preloadNative does that.
     */
    @Override
    public void renderPreloadedNative(final int position, final Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout contentViewContainer, View contentView) {
        super.renderPreloadedNative(position, activity, shimmerLayout, contentViewContainer, contentView);

        if(contentViewContainer == null || nativeAd == null) {
            onFailedToRenderPreloadedNative(position, activity, contentView);
            return;
        }

        // Inflated with no parent, so the layout root's own layout attributes are dropped, and
        // addView below gives it the container's default layout params.
        final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)(activity.getLayoutInflater().inflate(R.layout.native_admob_ad_v2, null));
        populateNativeAdView(nativeAd, unifiedNativeAdView);
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        // Any ImageView the MediaView adds later gets adjustViewBounds, so it resizes to keep its
        // drawable's aspect ratio.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if(child instanceof ImageView){
                    ((ImageView)child).setAdjustViewBounds(true);
                }
            }
            @Override
            public void onChildViewRemoved(View view, View view1) {

            }

        });

        contentViewContainer.removeAllViews();
        contentViewContainer.addView(unifiedNativeAdView);

        postRenderPreloadedNative(shimmerLayout, contentViewContainer);
    }

    /**
     * Converts the default display's width from pixels to dp and passes that whole-dp width, with
     * the activity, to f_2.a. For example, 1080 px at density 2.625 is 411.43 dp, which the int
     * cast truncates to 411.
     */
    public final f_2 getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float dpWidth = widthPixels / outMetrics.density;
        return f_2.a(activity, (int) dpWidth);
    }

    /**
     * Adds the cached bannerView to bannerLayout and lets postRenderPreloadedBanner finish with
     * the shimmer. When no banner is cached, or bannerView.a() is true,
     * onFailedToRenderPreloadedBanner is reported instead.
     */
    @Override
    public void renderPreloadedBanner(final int position, final Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout contentViewContainer, LinearLayout bannerLayout, View contentView) {
        super.renderPreloadedBanner(position, activity, shimmerLayout, contentViewContainer, bannerLayout, contentView);

        if(bannerView == null || bannerView.a()){
            onFailedToRenderPreloadedBanner(position, activity, contentView);
            return;
        }

        // bannerView stays set after it is attached; only the impression or failure listener from
        // preloadBanner clears it.
        bannerLayout.addView(bannerView);
        postRenderPreloadedBanner(shimmerLayout, bannerLayout);
    }

}
