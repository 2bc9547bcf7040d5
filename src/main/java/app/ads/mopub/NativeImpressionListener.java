/*
 * Handles the first impression of a preloaded native ad. It clears the owner's stored nativeAd and
 * reports it shown with the load listener's index and activity, so preloadNative will fetch a
 * replacement.
 */
package app.ads.mopub;

import android.view.View;

import com.mopub.nativeads.NativeAd;

import static app.ads.mediation.AdManager.log;
import static app.ads.mopub.MoPubAds.TAG;

public class NativeImpressionListener implements NativeAd.MoPubNativeEventListener {

	public final NativeLoadListener owner;
	public NativeImpressionListener(NativeLoadListener parent) { owner = parent; }

	@Override
	public void onImpression(View view) {
		log(TAG, "onImpression native");
		// The field is cleared before the shown callback, so the callback already sees no
		// preloaded native ad.
		owner.owner.nativeAd = null;
		owner.owner.onPreloadedNativeShown(owner.index, owner.activity);
	}


	@Override
	public void onClick(View view) { }

}
