/*
 * Receives the result of one native-banner preload request started by MoPubAds.preloadBanner. On
 * success it stores the ad in the owner and reports it preloaded under the request's index. On
 * failure it reports to the owner only when the request asked to follow the waterfall.
 */
package app.ads.mopub;

import android.app.Activity;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import app.util.MessageBuilder;

import static app.ads.mediation.AdManager.log;
import static app.ads.mopub.MoPubAds.TAG;

public class BannerLoadListener implements MoPubNative.MoPubNativeNetworkListener {

	public final MoPubAds owner;
	public final int index;
	public final Activity activity;
	public final boolean followWaterfall;

	public BannerLoadListener(MoPubAds parent,
	                          int adIndex, Activity activity, boolean followWaterfall) {

		owner = parent;
		this.index = adIndex;
		this.activity = activity;
		this.followWaterfall = followWaterfall;
	}


	@Override
	public void onNativeLoad(NativeAd nativeAd) {

		log(TAG, "onBannerPreLoad");

		// Attaching the impression listener lets the stored ad be cleared from the owner once it
		// is seen, which makes preloadBanner fetch a new one instead of reporting that no preload
		// is needed.
		nativeAd.setMoPubNativeEventListener(new BannerImpressionListener(this));
		owner.bannerAd = nativeAd;
		owner.onBannerPreLoaded(index);
	}


	@Override
	public void onNativeFail(NativeErrorCode errorCode) {

		log(TAG, "onNativeBannerFail: " + errorCode);
		log(TAG, MessageBuilder.of("onNativeBannerFail: ").append(errorCode.toString()).toString());
		// When followWaterfall is false, as for the preloads started after SDK initialization, a
		// failure is only logged and no failure callback reaches the owner.
		if (followWaterfall) {
			owner.onBannerPreloadFailed(index, activity);
		}
	}

}
