/*
 * Forwards interstitial lifecycle events for one load to the owning MoPubAds, tagged with the
 * waterfall index that the load was made for.
 */
package app.ads.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.util.MessageBuilder;

import static app.ads.mediation.AdManager.log;
import static app.ads.mopub.MoPubAds.TAG;

public class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {

	public final MoPubAds owner;
	public final int index;
	public InterstitialListener(MoPubAds parent, int adIndex) { owner = parent; index = adIndex; }

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		log(TAG, "inter loaed");
		// With a negative index, load success and failure are only logged and never reported to
		// the owner. The shown and dismissed events below are forwarded whatever the index is.
		if (index >= 0) {
			owner.onInterLoaded("mopub inter loaded");
		}
	}


	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
		log(TAG, MessageBuilder.of("onInterstitialFailed: ").append(errorCode.toString()).toString());
		if (index >= 0) {
			// name() gives the enum constant's name, which is used as the failure reason string.
			owner.onInterLoadFailed(index, errorCode.name());
		}
	}


	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		// The index is passed here even when it is negative.
		owner.onInterDisplayed(index);
	}


	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	}


	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		owner.onInterDismissed();
	}

}
