/*
 * Implements the Audience Network SDK side of the ad mediation. It initializes the SDK, loads
 * interstitials, and preloads one native ad and one native banner ad into fields. Later it
 * inflates those stored ads into layouts supplied by the caller. Each request reports back through
 * the BaseAdManager callbacks, so a missing placement, a load error or an unrenderable ad can move
 * the AdManager on to the next network index. An impression on a preloaded native or banner ad
 * clears its field and may trigger a new preload. A loaded, non-invalidated ad already in a field
 * short-circuits a new request, and init must run first because the request and render methods
 * read context and adManager.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrerix.allemaillogin.R;

import java.util.ArrayList;

import app.ads.BaseAdManager;
import app.ads.mediation.AdManager;
import toast.Toaster;

public class FacebookAdManager extends BaseAdManager {

    /**
     * Created lazily by getInstance; FacebookInitListener reaches the manager only through it.
     */
    public static FacebookAdManager instance;
    /**
     * Log tag used here and by FacebookNativeAdListener.
     */
    public static String FACEBOOK_TAG = "b";
    /**
     * Current interstitial; replaced by each loadInter call that does not find a loaded, valid ad
     * already held.
     */
    public InterstitialAd interstitialAd;
    /**
     * Preloaded native ad, or null when none is held. preloadNative fills it, and it is set back
     * to null on a load error and on impression.
     */
    public NativeAd nativeAd = null;
    /**
     * Preloaded native banner ad. preloadBanner replaces it, and the impression callback nulls it
     * so renderPreloadedBanner will not reuse an ad that was already shown.
     */
    public NativeBannerAd nativeBannerAd;
    /**
     * Listener for the current banner request, replaced on each request.
     */
    public NativeAdListener nativeBannerListener;


    public static FacebookAdManager getInstance()
    {
        if(instance == null)
            instance = new FacebookAdManager();

        return instance;
    }

    /**
     * Stores the context and debug flag and binds the AdManager singleton. It starts SDK
     * initialization only if the SDK reports it is not yet initialized, and FacebookInitListener
     * then starts the first loads. On a repeat call no initialization is started, so no loads
     * begin from here.
     */
    public void init(Context appContext, boolean debug_mode) {
        this.context = appContext;
        debugToasts = debug_mode;
        adManager = AdManager.getInstance();

        if(!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new FacebookInitListener())
                    .initialize();
        }
        else {
            Log.e(FacebookInitListener.TAG, "already initialized");
        }
    }



    /**
     * Renders only a stored native ad that is loaded and not invalidated. It wraps the ad in a new
     * NativeAdLayout, replaces the container's children with it, then swaps the shimmer for the
     * container. Otherwise the base callback asks the AdManager to render from the next index,
     * passing prebuiltLayout.
     */
    @Override
    public void renderPreloadedNative(int takeFromNetwork, Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout container, View prebuiltLayout) {
        super.renderPreloadedNative(takeFromNetwork, activity, shimmerLayout, container, prebuiltLayout);

        if (nativeAd!=null && !nativeAd.isAdInvalidated() && nativeAd.isAdLoaded()) {
            NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adViewParams.setMargins(0, 0, 0, 0);
            inflateNativeAd(nativeAd, nativeAdLayout, context);
            container.removeAllViews();
            container.addView(nativeAdLayout, adViewParams);

            postRenderPreloadedNative(shimmerLayout, container);
        }
        else {
            onFailedToRenderPreloadedNative(takeFromNetwork, activity, prebuiltLayout);
        }
    }


    /**
     * Inflates the banner layout with attachToRoot false, then adds it explicitly. It fills the
     * AdChoices slot, title, social context, sponsored label and call-to-action from the ad, and
     * registers the title and button as clickable. renderPreloadedBanner calls it only after
     * checking the ad is loaded and valid.
     */
    public void inflateNativeBannerAd(NativeBannerAd nativeBannerAd, NativeAdLayout adLayout, Context context) {
        AdManager.log(FACEBOOK_TAG, "inflating facebook banner native ad");

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout_fb, adLayout, false);
        adLayout.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout);
        // Clearing first keeps a single AdOptionsView in the container even if the inflated layout
        // already held children there.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // With no call to action the button becomes INVISIBLE rather than GONE, so it still takes
        // its space and the surrounding views keep their positions.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        AdManager.log(FACEBOOK_TAG,"advertiser name = " + nativeBannerAd.getAdvertiserName());
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and button are clickable; the MediaView is passed as the ad's icon view.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }


    /**
     * Follows the same steps as inflateNativeBannerAd with the full native layout, adding body
     * text and a separate media view. It is used both for the preloaded native and by
     * FacebookNativeAdListener.
     */
    public void inflateNativeAd(NativeAd nativeAd, NativeAdLayout adLayout, Context context) {
        AdManager.log(FACEBOOK_TAG, "inflate fb native ad");

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_fb_v2, adLayout, false);
        adLayout.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The media view and icon view are passed separately, and clicks stay limited to the title
        // and button.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Maps the network name at levelToLoadFrom to a placement, returning early while the current
     * interstitial is still loaded and valid. Otherwise it creates and loads a new InterstitialAd
     * whose listener reports back through the base callbacks.
     */
    @Override
    public void loadInter(int levelToLoadFrom, String toastMessageText, boolean iWantToShowIt) {
        super.loadInter(levelToLoadFrom, toastMessageText, iWantToShowIt);

        String network = AdManager.networkOrder.get(levelToLoadFrom);
        if (interstitialAd!=null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated())
        return;


        String placement = null;
        // Only the names FAN and FAN_BKP, in any case, map to placements; any other name leaves
        // placement null, which is treated as a failure below.
        if (network.equalsIgnoreCase("FAN"))
            placement = context.getResources().getString(R.string.fb_inter);
        else if (network.equalsIgnoreCase("FAN_BKP"))
            placement = context.getResources().getString(R.string.fb_inter_2);
        // In debug mode the chosen placement, even when null, is toasted and logged.
        if (debugToasts) {
            String text = "facebook inter placement = " + placement;
            Toaster.makeText(context,text).show();
            AdManager.log(FACEBOOK_TAG, text);
        }

        // A null placement or the literal NA, in any case, counts as a load failure. The AdManager
        // is then asked to try level + 1 without contacting the SDK, whatever iWantToShowIt is.
        if (placement == null || placement.equalsIgnoreCase("NA")) {
            onInterLoadFailed(levelToLoadFrom, "placement is null");
            return;
        }

        interstitialAd = new InterstitialAd(context, placement);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // levelToLoadFrom is captured here, so the impression is credited to the network
                // index that loaded this ad.
                onInterDisplayed(levelToLoadFrom);
                AdManager.log(FACEBOOK_TAG, "FB Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                onInterDismissed();
                AdManager.log(FACEBOOK_TAG, "FB Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdManager.log(FACEBOOK_TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage() + ", error code = " + adError.getErrorCode() + ", placement id = " + ad.getPlacementId());
                // SDK load errors move on to the next index only when the caller wants to show the
                // ad. A background load, such as the one started after SDK init with false, just
                // logs and stops.
                if (iWantToShowIt)
                    onInterLoadFailed(levelToLoadFrom, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only reports the loaded placement id; the ad itself stays in interstitialAd.
                String placement = ad.getPlacementId();
                onInterLoaded("fb placement = " + placement);
                AdManager.log(FACEBOOK_TAG, "FB Interstitial ad is loaded and ready to be displayed! placement");

            }

            @Override
            public void onAdClicked(Ad ad) {
                AdManager.log(FACEBOOK_TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdManager.log(FACEBOOK_TAG, "Interstitial ad impression logged!");
            }
        };

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Reports that no preload was needed when a loaded, valid banner is already held. Otherwise it
     * maps FAN or FAN_BKP to a banner placement and loads a new NativeBannerAd into the field.
     */
    @Override
    public void preloadBanner(int levelToLoadFrom, Activity activity, boolean preload) {
        AdManager.log(FACEBOOK_TAG,"preloadBanner");
        super.preloadBanner(levelToLoadFrom, activity, preload);

        if (nativeBannerAd!=null && !nativeBannerAd.isAdInvalidated() && nativeBannerAd.isAdLoaded()) {
            onPreloadNotRequiredBanner(levelToLoadFrom);
            return;
        }


        String network = AdManager.networkOrder.get(levelToLoadFrom);
        String placement = null;
        if (network.equalsIgnoreCase("FAN"))
            placement = context.getResources().getString(R.string.fb_banner);
        else if (network.equalsIgnoreCase("FAN_BKP"))
            placement = context.getResources().getString(R.string.fb_banner_2);

        nativeBannerAd = new NativeBannerAd(context, placement);

        // With no usable placement, only a real preload (preload true) moves on to the next index;
        // a background call made with false just returns.
        if (placement == null || placement.equalsIgnoreCase("NA")) {
            if (preload)
               onBannerPreloadFailed(levelToLoadFrom, activity);
            return;
        }

            nativeBannerListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    AdManager.log(FACEBOOK_TAG, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AdManager.log(FACEBOOK_TAG, "Facebook Native banner ad failed to load: " + adError.getErrorMessage());
                    // As with a missing placement, an SDK error moves to the next index only when
                    // preload is true.
                    if (preload)
                       onBannerPreloadFailed(levelToLoadFrom, activity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.log(FACEBOOK_TAG, "Native banner ad finished loading.");
                    // Ignores callbacks for an ad that is no longer the one in the field, for
                    // example after a newer request replaced it or an impression nulled it.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }

                    onBannerPreLoaded(levelToLoadFrom);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdManager.log(FACEBOOK_TAG,"Native ad clicked!");
                }

                // The field is cleared first, so renderPreloadedBanner treats the slot as empty.
                // The base callback then logs the impression and may start a fresh preload from
                // index 0.
                @Override
                public void onLoggingImpression(Ad ad) {
                    AdManager.log(FACEBOOK_TAG, "Native ad impression logged!");
                    nativeBannerAd = null;

                    onPreloadedBannerShown(levelToLoadFrom, activity);
                }
            };

            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerListener).build());

    }


    /**
     * Unlike preloadBanner, it uses the fb_native placement for every level, whatever network name
     * sits at levelToLoadFrom.
     */
    @Override
    public void preloadNative(int levelToLoadFrom, Activity activity, boolean preload) {
        super.preloadNative(levelToLoadFrom, activity, preload);

        if (nativeAd!=null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
            onPreloadNotRequiredNative(levelToLoadFrom);
            return;
        }

        String placement = context.getResources().getString(R.string.fb_native);
        if (debugToasts) {
            Toaster.makeText(context, "facebook native placement = " + placement).show();
        }

        nativeAd = new NativeAd(context, placement);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AdManager.log(FACEBOOK_TAG, "Native ad finished downloading all assets.");
            }

            // An error moves on to the next index only for a real preload. The failed ad is
            // destroyed and its field cleared so later checks see no ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                AdManager.log(FACEBOOK_TAG, "Facebook Native ad failed to load: " + adError.getErrorMessage());
                if (preload)
                   onNativePreloadFailed(levelToLoadFrom, activity);

                if (nativeAd!=null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdManager.log(FACEBOOK_TAG, "facebook native ad loaded");

                // Skips stale callbacks from an ad that no longer occupies the nativeAd field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                onNativePreLoaded(levelToLoadFrom);
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdManager.log(FACEBOOK_TAG, "Native ad clicked!");
            }

            // Clears the field before reporting, so the next render sees no ad.
            // onPreloadedNativeShown may then start a new preload from index 0.
            @Override
            public void onLoggingImpression(Ad ad) {
                AdManager.log(FACEBOOK_TAG, "Native ad impression logged!");
                nativeAd = null;
                onPreloadedNativeShown(levelToLoadFrom, activity);
            }
        };

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Renders the stored banner if it is loaded and valid. It adds a new NativeAdLayout to
     * adLayout with full-size, bottom-aligned params, inflates the ad into it, then swaps the
     * shimmer for adLayout. Otherwise the base callback asks for a render from the next index with
     * prebuiltLayout.
     */
    @Override
    public void renderPreloadedBanner(int takeFromNetwork, Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout container, LinearLayout adLayout, View prebuiltLayout) {
        super.renderPreloadedBanner(takeFromNetwork, activity, shimmerLayout, container, adLayout, prebuiltLayout);

        if (nativeBannerAd != null && !nativeBannerAd.isAdInvalidated() && nativeBannerAd.isAdLoaded()) {
            NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adViewParams.setMargins(0, 0, 0, 0);
            adLayout.addView(nativeAdLayout, adViewParams);
            inflateNativeBannerAd(nativeBannerAd, nativeAdLayout, context);

            postRenderPreloadedBanner(shimmerLayout, adLayout);
        } else {
            onFailedToRenderPreloadedBanner(takeFromNetwork, activity, prebuiltLayout);
        }
    }
}
