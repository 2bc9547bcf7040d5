/*
 * Handles a native banner request that is rendered straight into a LinearLayout. On load it builds
 * the ad view against the given container and makes the layout visible with the ad as its only
 * child. It then reports to the owner with the shimmer, the layout and a message naming the ad
 * unit. On failure it calls the owner's loadBanner again with the same activity, container and
 * index.
 */
package app.ads.mopub;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.util.MessageBuilder;

import static app.ads.mediation.AdManager.log;
import static app.ads.mopub.MoPubAds.TAG;

public class LinearBannerLoadListener implements MoPubNative.MoPubNativeNetworkListener {

	public final MoPubAds owner;
	public final View container;
	public final LinearLayout adContainer;
	public final ShimmerFrameLayout shimmer;
	public final Activity activity;
	public final int index;

	public LinearBannerLoadListener(MoPubAds parent, View container, LinearLayout adContainer,
	                                ShimmerFrameLayout shimmer, Activity activity, int adIndex) {

		owner = parent;
		this.container = container;
		this.adContainer = adContainer;
		this.shimmer = shimmer;
		this.activity = activity;
		this.index = adIndex;
	}


	@Override
	public void onNativeLoad(NativeAd nativeAd) {

		log(TAG, "onNativeBannerLoad: loaded");

		// render the ad and update the UI.

		AdapterHelper adapterHelper = new AdapterHelper(owner.context, 0, 3);
		ViewBinder viewBinder = new ViewBinder.Builder(0).build();

		// The container is cast to ViewGroup to act as the parent for the ad view, so a
		// non-ViewGroup container throws ClassCastException here.
		View adView = adapterHelper.getAdView(null, (ViewGroup)container, nativeAd, viewBinder);

		adContainer.setVisibility(View.VISIBLE);
		// Clearing before adding keeps a single ad view in the layout when a reload succeeds into
		// the same container.
		adContainer.removeAllViews();
		adContainer.addView(adView);

		// The message names the ad unit that actually served the ad, as nativeAd.getAdUnitId()
		// reports it.
		String message = MessageBuilder.of("mopub ad loaded, placement = ").append(nativeAd.getAdUnitId()).toString();
		owner.onBannerAdLoaded(shimmer, adContainer, message);
	}


	@Override
	public void onNativeFail(NativeErrorCode errorCode) {

		log(TAG, "onNativeBannerFail: " + errorCode);
		log(TAG, MessageBuilder.of("onNativeBannerFail: ").append(errorCode.toString()).toString());

		// The failure is not reported upward here. Recovery is left to the owner's loadBanner,
		// which is called with the same index.
		owner.loadBanner(activity, container, index);
	}

}
