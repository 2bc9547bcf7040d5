/*
 * Handles a native ad request whose result is shown directly in a FrameLayout. On load it builds
 * the ad view against the given container, makes the frame visible with the ad as its only child,
 * and lets the owner finish the shimmer placeholder. On failure it passes the same activity,
 * container and index to the owner's retryBanner instead of reporting failure itself.
 */
package app.ads.mopub;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.util.MessageBuilder;

import static app.ads.mediation.AdManager.log;
import static app.ads.mopub.MoPubAds.TAG;

public class FrameNativeLoadListener implements MoPubNative.MoPubNativeNetworkListener {

	public final MoPubAds owner;
	public final View container;
	public final FrameLayout frameContainer;
	public final ShimmerFrameLayout shimmer;
	public final Activity activity;
	public final int index;

	public FrameNativeLoadListener(MoPubAds parent, View container, FrameLayout frameContainer,
	                               ShimmerFrameLayout shimmer, Activity activity, int adIndex) {

		owner = parent;
		this.container = container;
		this.frameContainer = frameContainer;
		this.shimmer = shimmer;
		this.activity = activity;
		this.index = adIndex;
	}


	@Override
	public void onNativeLoad(NativeAd nativeAd) {

		log(TAG, "onNativeLoad: loaded");

		// Uses the owner's context, which is set in MoPubAds.initialize, so initialize must have
		// run before a load completes.
		AdapterHelper adapterHelper = new AdapterHelper(owner.context, 0, 3);
		ViewBinder viewBinder = new ViewBinder.Builder(0).build();

		// The container view is cast to ViewGroup to serve as the parent, so callers must pass a
		// ViewGroup or this throws ClassCastException.
		View adView = adapterHelper.getAdView(null, (ViewGroup)container, nativeAd, viewBinder);

		frameContainer.setVisibility(View.VISIBLE);
		// Existing children are removed first, so the frame holds exactly one ad view even when a
		// later load succeeds into the same frame.
		frameContainer.removeAllViews();
		frameContainer.addView(adView);

		owner.finishNativeRender(shimmer);
	}


	@Override
	public void onNativeFail(NativeErrorCode errorCode) {

		log(TAG, "onNativeFail: " + errorCode);
		log(TAG, MessageBuilder.of("onNativeFail: ").append(errorCode.toString()).toString());

		owner.retryBanner(activity, container, index);
	}

}
