/*
 * Receives the result of one native ad preload started by MoPubAds.preloadNative. On success it
 * reports the preload, stores the ad and attaches an impression listener. On failure it reports
 * only when following the waterfall, then destroys and clears any native ad the owner holds.
 */
package app.ads.mopub;

import android.app.Activity;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import app.util.MessageBuilder;

import static app.ads.mediation.AdManager.log;
import static app.ads.mopub.MoPubAds.TAG;

public class NativeLoadListener implements MoPubNative.MoPubNativeNetworkListener {

	public final MoPubAds owner;
	public final int index;
	public final Activity activity;
	public final boolean followWaterfall;

	public NativeLoadListener(MoPubAds parent,
	                          int adIndex, Activity activity, boolean followWaterfall) {

		owner = parent;
		this.index = adIndex;
		this.activity = activity;
		this.followWaterfall = followWaterfall;
	}


	@Override
	public void onNativeLoad(NativeAd nativeAd) {

		// The owner is notified before the ad is stored, so code run inside onNativePreLoaded
		// still sees the previous nativeAd value.
		owner.onNativePreLoaded(index);

		owner.nativeAd = nativeAd;
		nativeAd.setMoPubNativeEventListener(new NativeImpressionListener(this));
	}


	@Override
	public void onNativeFail(NativeErrorCode errorCode) {
		log(TAG, "onNativeFail: " + errorCode);
		log(TAG, MessageBuilder.of("onNativeFail: ").append(errorCode.toString()).toString());

		// When followWaterfall is false, as for the preload started after SDK initialization, the
		// failure is only logged.
		if (followWaterfall) {
			owner.onNativePreloadFailed(index, activity);
		} else {
			log(TAG, "native failed preload. Not following waterfall");
		}
		// Whatever ad the owner holds at this point is destroyed and the field set to null, so the
		// next preloadNative sends a new request rather than reporting that no preload is needed.
		if (owner.nativeAd != null) {
			owner.nativeAd.destroy();
		}
		owner.nativeAd = null;
	}

}
