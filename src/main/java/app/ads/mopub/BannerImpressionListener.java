/*
 * Handles the first impression of a preloaded native banner. It clears the owner's stored banner
 * and reports it shown with the load listener's index and activity, so the next preloadBanner call
 * requests a fresh ad.
 */
package app.ads.mopub;

import android.view.View;

import com.mopub.nativeads.NativeAd;

import static app.ads.mediation.AdManager.log;
import static app.ads.mopub.MoPubAds.TAG;

public class BannerImpressionListener implements NativeAd.MoPubNativeEventListener {

	public final BannerLoadListener owner;
	public BannerImpressionListener(BannerLoadListener parent) { owner = parent; }

	@Override
	public void onImpression(final View view) {
		log(TAG, "onImpression banner");
		// The stored banner is cleared before the shown callback, so any code that runs inside
		// onPreloadedBannerShown already sees no preloaded banner.
		owner.owner.bannerAd = null;
		owner.owner.onPreloadedBannerShown(owner.index, owner.activity);
	}


	@Override
	public void onClick(final View view) { }

}
