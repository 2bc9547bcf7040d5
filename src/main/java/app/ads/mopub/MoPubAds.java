/*
 * Plugs the MoPub SDK into the app's ad mediation as one network that serves interstitials, native
 * banners and native ads. initialize configures and starts the SDK. Its completion callback sets
 * sdkInitialized, reports the network ready and, when an activity is current, preloads one ad of
 * each format without following the waterfall. Preloaded banner and native ads are kept in the
 * bannerAd and nativeAd fields: the load listeners fill them, the impression listeners clear them,
 * and the render methods inflate them into layouts the caller supplies. Results flow back through
 * inherited BaseAdManager callbacks, keyed by the ad's waterfall index.
 */
package app.ads.mopub;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.FacebookAdapterConfiguration;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;
import com.torrerix.allemaillogin.R;

import java.util.HashMap;
import java.util.Map;

import app.ads.mediation.AdManager;
import app.ads.BaseAdManager;
import app.consent.dialog.ConsentStore;
import app.gdpr.InterestConsent;
import toast.Toaster;

import static app.ads.mediation.AdManager.log;

public class MoPubAds extends BaseAdManager {

	public static MoPubAds instance;
	public static String TAG = "a";


	/**
	 * Stores the context and debug flag, builds the SDK configuration with the current
	 * legitimate-interest consent, and starts SDK initialization. Ad requests made before the init
	 * callback are refused, because sdkInitialized is still false.
	 */
	public void initialize(Context context, boolean debug) {

		this.context = context;
		this.debugToasts = debug;

		// The mediation manager is cached in the inherited adManager field.
		adManager = AdManager.getInstance();

		// configs
		final Map<String, String> fbConfig = new HashMap<>();
		// Both mediated-network maps stay empty, so the Facebook and Google Play Services adapters
		// get no extra settings from this code.
		final Map<String, String> mpConfig = new HashMap<>();

		// interstitial ad unit id
		String placementId = context.getResources().getString(R.string.mopub_inter);
		log(TAG, "initializing with placementId = " + placementId);

		log(TAG, "consent state = " + ConsentStore.getInstance().getState());

		// consent
		final boolean legitimateInterestAllowed = InterestConsent.isLegitimateInterest();
		log(TAG, "legitimateInterestAllowed = " + legitimateInterestAllowed);
		// Setting the debug flag also switches SDK logging between DEBUG and NONE.
		SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(placementId)
				// facebook audience network
				.withMediatedNetworkConfiguration(FacebookAdapterConfiguration.class.getSimpleName(), fbConfig)
				.withMediatedNetworkConfiguration(GooglePlayServicesAdapterConfiguration.class.getSimpleName(), mpConfig)
				.withLogLevel(debugToasts ? MoPubLog.LogLevel.DEBUG : MoPubLog.LogLevel.NONE)
				.withLegitimateInterestAllowed(legitimateInterestAllowed)
				.build();

		// Initialization is asynchronous. Until the listener runs, sdkInitialized stays false, and
		// loadInter and preloadBanner refuse requests.
		MoPub.initializeSdk(context,
				sdkConfiguration,
				new SdkInitializationListener() {
					@Override
					public void onInitializationFinished() {
						log(TAG, "onInitialized: mopub SDK initialized");
						log(TAG, "SDK initialized");

						// update network status
						int mopubIndex = AdManager.networkOrder.indexOf("MOPUB");
						// The network is reported ready before sdkInitialized is set. Any request
						// triggered synchronously from onNetworkInitialized would therefore still
						// see the SDK as not initialized.
						onNetworkInitialized(mopubIndex);
						// mark the SDK as ready for ad requests
						sdkInitialized = true;

						// Preloading happens only if an activity is current when the SDK finishes.
						// All three calls pass followWaterfall false, so their failures do not
						// advance to another network.
						if (AdManager.currentActivity != null) {
							preloadBanner(mopubIndex, AdManager.currentActivity, false);
							preloadNative(mopubIndex, AdManager.currentActivity, false);
							loadInter(mopubIndex, "Mopub SDK initialized", false);
						}
					}
				});
	}


	/**
	 * The constructor sets nothing, so context stays unset until initialize runs. Every load and
	 * render path reads context.
	 */
	public MoPubAds() {

	}


	// ========================================================================
	// INTERSTITIAL ADS
	// ========================================================================

	public MoPubInterstitial interstitial;


	/**
	 * Keeps at most one interstitial. A ready one ends the call early; otherwise a new
	 * MoPubInterstitial replaces the field and is loaded with a listener bound to adIndex.
	 */
	@Override
	public void loadInter(int adIndex, String reason, boolean followWaterfall) {
		super.loadInter(adIndex, reason, followWaterfall);
		log(TAG, "loadInter, reason = " + reason);

		// Returning here triggers no callback, so the caller gets neither a loaded nor a failed
		// notice for this request.
		if (interstitial != null && interstitial.isReady()) {
			return;
		}
		Activity activity = AdManager.currentActivity;
		// With a null activity or an uninitialized SDK, failure is reported only when
		// followWaterfall is true. Otherwise the call returns silently.
		if (activity == null) {
			log(TAG, "null activity");
			if (followWaterfall) {
				onInterLoadFailed(adIndex, "null activity");
			}
			return;
		}
		if (!sdkInitialized) {
			log(TAG, "Not yet initialized. Try again");
			if (followWaterfall) {
				onInterLoadFailed(adIndex, "SDK not initialized yet");
			}
			return;
		}
		String placementId = context.getResources().getString(R.string.mopub_inter);
		log(TAG, "placement id = " + placementId);
		if (debugToasts) {
			Toaster.makeText(AdManager.currentActivity, "mopub inter placement = " + placementId).show();
		}
		// The interstitial is created for the current activity, which was checked for null above.
		interstitial = new MoPubInterstitial(activity, placementId);
		interstitial.setInterstitialAdListener(new InterstitialListener(this, adIndex));
		interstitial.load();
	}


	// ========================================================================
	// BANNER ADS
	// ========================================================================

	public NativeAd bannerAd = null;


	/**
	 * Requests a native banner unless a live one is already stored. A stored ad that is not
	 * destroyed short-circuits to onPreloadNotRequiredBanner, while a destroyed one is treated as
	 * absent and replaced.
	 */
	@Override
	public void preloadBanner(int adIndex, Activity activity, boolean followWaterfall) {

		log(TAG, "preloadBanner");
		super.preloadBanner(adIndex, activity, followWaterfall);
		if (!sdkInitialized) {
			if (followWaterfall) {
				onBannerPreloadFailed(adIndex, activity);
			} else {
				log(TAG, "banner failed preload. Not following waterfall");
			}
			return;
		}

		if (bannerAd != null && !bannerAd.isDestroyed()) {
			// preloaded ad exists.
			onPreloadNotRequiredBanner(adIndex);
			return;
		}

		// The listener carries the index and the followWaterfall flag, so its asynchronous
		// callbacks report to the right waterfall slot with the same failure policy.
		BannerLoadListener listener = new BannerLoadListener(this, adIndex, activity, followWaterfall);

		String placementId = context.getResources().getString(R.string.mopub_banner);
		if (debugToasts) {
			Toaster.makeText(AdManager.currentActivity, "mopub banner placement = " + placementId).show();
		}


		MoPubNative mopubNative = new MoPubNative(context, placementId, listener);
		// request the native banner format
		final Map<String, Object> localExtras = new HashMap<>();
		localExtras.put("native_banner", true);
		mopubNative.setLocalExtras(localExtras);

		// Set up the standard Native ad renderer.
		// Native ad elements are configured by the given ViewBinder.
		final MoPubStaticNativeAdRenderer mopubAdRenderer;
		final FacebookAdRenderer fbAdRenderer;
		final GooglePlayServicesAdRenderer gmsAdRenderer;

		// The SDK renders the returned ad with whichever registered renderer supports it, so each
		// mediated network gets its own layout and view ids.
		mopubAdRenderer =
				new MoPubStaticNativeAdRenderer(
						new ViewBinder.Builder(R.layout.native_ad_list_item)
								.titleId(R.id.native_title)
								.textId(R.id.native_text)
								.mainImageId(R.id.native_main_image)
								.iconImageId(R.id.native_icon_image)
								.callToActionId(R.id.native_cta)
								.privacyInformationIconImageId(
										R.id.native_privacy_information_icon_image)
								.build());


		final FacebookAdRenderer.FacebookViewBinder fbViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_banner_ad_layout_fb)
				.titleId(R.id.native_ad_title)
				.textId(R.id.native_ad_title)
				.sponsoredNameId(R.id.native_ad_sponsored_label)
				.adIconViewId(R.id.native_icon_view)
				.advertiserNameId(R.id.native_ad_social_context)
				.callToActionId(R.id.native_ad_call_to_action)
				.adChoicesRelativeLayoutId(R.id.ad_choices_container)
				.build();

		mopubNative.registerAdRenderer(mopubAdRenderer);

		fbAdRenderer = new FacebookAdRenderer(fbViewBinder);

		mopubNative.registerAdRenderer(fbAdRenderer);

		gmsAdRenderer = new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_banner_layout)
				.iconImageId(R.id.native_icon_image)
				.titleId(R.id.native_title)
				.textId(R.id.native_text)
				.callToActionId(R.id.native_cta)
				.privacyInformationIconImageId(
						R.id.native_privacy_information_icon_image)
				.build());

		mopubNative.registerAdRenderer(gmsAdRenderer);

		// The request is asynchronous, and BannerLoadListener receives the result on success or
		// failure.
		mopubNative.makeRequest();

	}


	// ========================================================================
	// NATIVE ADS
	// ========================================================================

	public NativeAd nativeAd = null;

	/**
	 * Follows the same flow as preloadBanner, but uses the native ad unit, NativeLoadListener and
	 * layouts that include media views.
	 */
	@Override
	public void preloadNative(final int adIndex, final Activity activity,
	                          boolean followWaterfall) {

		super.preloadNative(adIndex, activity, followWaterfall);

		if (nativeAd != null && !nativeAd.isDestroyed()) {
			onPreloadNotRequiredNative(adIndex);
			return;
		}

		NativeLoadListener listener = new NativeLoadListener(this, adIndex, activity, followWaterfall);

		String placementId = context.getResources().getString(R.string.mopub_native);
		if (debugToasts) {
			Toaster.makeText(AdManager.currentActivity, "mopub native placement = " + placementId).show();
		}

		MoPubNative mopubNative = new MoPubNative(context, placementId, listener);
		final Map<String, Object> localExtras = new HashMap<>();
		// The extras map is left empty, so the native_banner flag used by the banner request is
		// not set here.
		mopubNative.setLocalExtras(localExtras);

		// Set up the standard Native ad renderer.
		// Native ad elements are configured by the given ViewBinder.
		final MoPubStaticNativeAdRenderer mopubAdRenderer;
		final FacebookAdRenderer fbAdRenderer;
		final GooglePlayServicesAdRenderer gmsAdRenderer;

		mopubAdRenderer =
				new MoPubStaticNativeAdRenderer(
						new ViewBinder.Builder(R.layout.native_ad_list_item)
								.titleId(R.id.native_title)
								.textId(R.id.native_text)
								.mainImageId(R.id.native_main_image)
								.iconImageId(R.id.native_icon_image)
								.callToActionId(R.id.native_cta)
								.privacyInformationIconImageId(
										R.id.native_privacy_information_icon_image)
								.build());


		final FacebookAdRenderer.FacebookViewBinder fbViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_layout_fb_v2)
				.titleId(R.id.native_ad_title)
				.textId(R.id.native_ad_body)
				.sponsoredNameId(R.id.native_ad_sponsored_label)
				.mediaViewId(R.id.native_ad_media)
				.adIconViewId(R.id.native_ad_icon)
				.advertiserNameId(R.id.native_ad_social_context)
				.callToActionId(R.id.native_ad_call_to_action)
				.adChoicesRelativeLayoutId(R.id.ad_choices_container)
				.build();

		mopubNative.registerAdRenderer(mopubAdRenderer);

		fbAdRenderer = new FacebookAdRenderer(fbViewBinder);

		mopubNative.registerAdRenderer(fbAdRenderer);

		gmsAdRenderer = new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_layout)
				.mediaLayoutId(R.id.native_media_layout)
				.iconImageId(R.id.native_icon_image)
				.titleId(R.id.native_title)
				.textId(R.id.native_text)
				.callToActionId(R.id.native_cta)
				.privacyInformationIconImageId(
						R.id.native_privacy_information_icon_image)
				.build());

		mopubNative.registerAdRenderer(gmsAdRenderer);

		mopubNative.makeRequest();
	}


	/**
	 * Falls back through onFailedToRenderPreloadedNative when the SDK is not ready or no live
	 * native ad is stored. Otherwise it inflates the stored ad into prebuiltLayout and places it
	 * in the container. nativeAd is not cleared here; NativeImpressionListener clears it when the
	 * impression is recorded.
	 */
	@Override
	public void renderPreloadedNative(int adIndex, Activity activity,
	                                  ShimmerFrameLayout shimmerLayout, FrameLayout container,
	                                  View prebuiltLayout) {

		super.renderPreloadedNative(adIndex, activity, shimmerLayout, container, prebuiltLayout);

		if (!sdkInitialized || nativeAd == null || nativeAd.isDestroyed()) {
			onFailedToRenderPreloadedNative(adIndex, activity, prebuiltLayout);
			return;
		}

		AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);
		ViewBinder viewBinder = new ViewBinder.Builder(0).build();
		// prebuiltLayout is cast to ViewGroup as the parent for the ad view, so it must be a
		// ViewGroup.
		View adView = adapterHelper.getAdView(null, (ViewGroup)prebuiltLayout, nativeAd, viewBinder);

		// The container is emptied first, so only this ad view remains in it.
		container.removeAllViews();
		container.addView(adView);

		postRenderPreloadedNative(shimmerLayout, container);
	}


	/**
	 * Renders the stored banner into adContainer, or falls back through
	 * onFailedToRenderPreloadedBanner when no live banner is stored. The container argument is
	 * only passed on to super. bannerAd stays set until BannerImpressionListener clears it.
	 */
	@Override
	public void renderPreloadedBanner(int adIndex, Activity activity,
	                                  ShimmerFrameLayout shimmerLayout, FrameLayout container, LinearLayout adContainer,
	                                  View prebuiltLayout) {

		super.renderPreloadedBanner(adIndex, activity, shimmerLayout, container, adContainer, prebuiltLayout);

		if (bannerAd == null || bannerAd.isDestroyed()) {
			onFailedToRenderPreloadedBanner(adIndex, activity, prebuiltLayout);
			return;
		}

		AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);
		ViewBinder viewBinder = new ViewBinder.Builder(0).build();

		View adView = adapterHelper.getAdView(null, (ViewGroup)prebuiltLayout, bannerAd, viewBinder);

		// adContainer is made visible before the ad is added, in case it was hidden by an earlier
		// empty or failed state.
		adContainer.setVisibility(View.VISIBLE);
		adContainer.removeAllViews();
		adContainer.addView(adView);

		postRenderPreloadedBanner(shimmerLayout, adContainer);
	}

}
