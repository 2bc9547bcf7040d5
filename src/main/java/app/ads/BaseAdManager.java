/*
 * Provides the callback layer that network-specific managers such as FacebookAdManager extend.
 * Subclasses report loads, impressions, render results and failures here. These methods log them,
 * send analytics events through AnalyticsTracker, swap shimmer placeholders for ad views, and hand
 * control back to the mediation AdManager. Failures are passed on with the network index plus one,
 * so the AdManager is asked to continue from the next position in its order. Impressions of
 * preloaded ads ask for a fresh preload from index 0. The preload, render and loadInter methods
 * here only log; subclasses override them and call super first. adManager must be set before any
 * callback that uses it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

import app.ads.mediation.AdManager;
import app.analytics.AnalyticsTracker;

public class BaseAdManager {

    /**
     * Log tag passed to every AdManager.log call in this class.
     */
    public static String TAG = "b";

    /**
     * When true, subclasses toast and log the chosen placement ids; FacebookAdManager.init
     * overwrites it with its debug flag.
     */
    public boolean debugToasts = true;
    /**
     * Mediation manager that receives retries, timestamps and callbacks. It stays null until a
     * subclass sets it, as FacebookAdManager.init does, and any method here that dereferences it
     * throws NullPointerException before then.
     */
    public AdManager adManager;
    /**
     * Context used by subclasses to build ad objects and read placement strings; set by the
     * subclass init.
     */
    public Context context;
    public boolean sdkInitialized = false;

    /**
     * Logs the event and records a network_initialized analytics event whose network parameter is
     * the name AdManager.getNetworkName returns for the index.
     */
    public void onNetworkInitialized(int networkIndex) {
        AdManager.log(TAG, ">>>>> network initialized, network = " + AdManager.getNetworkName(networkIndex));

        HashMap<String, String> params = new HashMap<>();
        params.put("network", AdManager.getNetworkName(networkIndex));
        AnalyticsTracker.getInstance().logEvent("network_initialized", params);
    }

    public void onBannerPreLoaded(int networkIndex)
    {
        AdManager.log(TAG, "onBannerPreLoaded, network = " + AdManager.getNetworkName(networkIndex));
    }

    public void onNativePreLoaded(int networkIndex)
    {
        AdManager.log(TAG, "onNativePreLoaded, network = " + AdManager.getNetworkName(networkIndex));
    }

    public void onInterLoaded(String toastMessageText)
    {
        AdManager.log(TAG, "onInterLoaded, MSG = " + toastMessageText);
    }

    public void onPreloadNotRequiredBanner(int networkIndex) {
        AdManager.log(TAG, "onPreloadNotRequiredBanner, network = " +  AdManager.getNetworkName(networkIndex));
    }

    public void onPreloadNotRequiredNative(int networkIndex) {
        AdManager.log(TAG, "onPreloadNotRequiredNative, network = " +  AdManager.getNetworkName(networkIndex));
    }

    /**
     * Records an interstitial impression, then stamps lastInterstitialTime with the current
     * wall-clock milliseconds. The stamp is written before adManager.onInterShown runs, so it is
     * already updated during that call.
     */
    public void onInterDisplayed(int networkIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "interstitial");
        params.put("network", AdManager.getNetworkName(networkIndex));
        AnalyticsTracker.getInstance().logEvent("impression", params);
        AdManager.log(TAG, "inter displayed, network = " + AdManager.getNetworkName(networkIndex));

        adManager.lastInterstitialTime = System.currentTimeMillis();
        adManager.onInterShown();
    }

    /**
     * Called once a preloaded native ad logs its impression. Records a native impression event
     * and, when an activity is available, asks the AdManager to preload a replacement from index
     * 0, so the next request starts again at the first position.
     */
    public void onPreloadedNativeShown(int networkIndex, Activity activity) {
        AdManager.log(TAG, "onPreloadedNativeShown, network = " +  AdManager.getNetworkName(networkIndex));

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "native");
        params.put("network", AdManager.getNetworkName(networkIndex));
        AnalyticsTracker.getInstance().logEvent("impression", params);

        if (activity != null)
            adManager.preloadNative(0,activity);
    }

    /**
     * Banner counterpart of onPreloadedNativeShown: it records the impression and restarts the
     * banner preload at index 0 when an activity is given.
     */
    public void onPreloadedBannerShown(int networkIndex, Activity activity) {
        AdManager.log(TAG, "onPreloadedBannerShown, network = " +  AdManager.getNetworkName(networkIndex));

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "banner");
        params.put("network", AdManager.getNetworkName(networkIndex));
        AnalyticsTracker.getInstance().logEvent("impression", params);

        if (activity != null)
            adManager.preloadBanner(0,activity);
    }

    /**
     * Moves on after a failed native preload by asking the AdManager to preload from networkIndex
     * + 1; for example, a failure at index 1 continues from index 2.
     */
    public void onNativePreloadFailed(int networkIndex, Activity activity) {
        AdManager.log(TAG, "onNativePreloadFailed, network = " +  AdManager.getNetworkName(networkIndex));
        adManager.preloadNative(networkIndex+1, activity);
    }

    /**
     * Same as onNativePreloadFailed for banners: the preload continues from networkIndex + 1.
     */
    public void onBannerPreloadFailed(int networkIndex, Activity activity) {
        AdManager.log(TAG, "onBannerPreloadFailed, network = " +  AdManager.getNetworkName(networkIndex));
        adManager.preloadBanner(networkIndex+1, activity);
    }

    /**
     * When the stored native cannot be rendered, asks the AdManager to render from the next index,
     * passing the same adLayout on.
     */
    public void onFailedToRenderPreloadedNative(int networkIndex, Activity activity, View adLayout) {
        AdManager.log(TAG, "onFailedToRenderPreloadedNative, network = " +  AdManager.getNetworkName(networkIndex));
        adManager.renderPreloadedNative(networkIndex+1, activity, adLayout);
    }


    public void onFailedToRenderPreloadedBanner(int networkIndex, Activity activity, View adLayout) {
        AdManager.log(TAG, "onFailedToRenderPreloadedBanner, network = " +  AdManager.getNetworkName(networkIndex));
        adManager.renderPreloadedBanner(networkIndex+1, activity, adLayout);
    }

    /**
     * Clears nativeRequested and requests a native load into adLayout from networkIndex + 1;
     * FacebookNativeAdListener.onError calls it.
     */
    public void retryBanner(Activity activity, View adLayout, int networkIndex) {
        adManager.nativeRequested = false;
        adManager.loadNative(activity, adLayout, networkIndex+1);
    }

    /**
     * Sets nativeRequested to true, then stops and hides the shimmer placeholder;
     * FacebookNativeAdListener calls it after the ad view is already in its container.
     */
    public void finishNativeRender(ShimmerFrameLayout shimmerFrameLayout) {
        adManager.nativeRequested = true;
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Logs an ad_rendered event of type native, which carries no network parameter unlike
     * impressions, then hides the shimmer and shows the container.
     */
    public void postRenderPreloadedNative(ShimmerFrameLayout shimmerFrameLayout, FrameLayout  container) {
        AdManager.log(TAG, "postRenderPreloadedNative");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "native");
        AnalyticsTracker.getInstance().logEvent("ad_rendered", params);

        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    public void postRenderPreloadedBanner(ShimmerFrameLayout shimmerFrameLayout, View adLayout) {
        AdManager.log(TAG, "postRenderPreloadedBanner");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "banner");
        AnalyticsTracker.getInstance().logEvent("ad_rendered", params);

        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        adLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the shimmer placeholder for the ad layout; unlike postRenderPreloadedBanner it sends
     * no analytics event.
     */
    public void onBannerAdLoaded(ShimmerFrameLayout shimmerFrameLayout, View adLayout, String toastMessageText) {
        AdManager.log(TAG, "onBannerAdLoaded, MSG = " + toastMessageText);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        adLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stamps lastInterstitialTime again at dismissal, then runs the AdManager callback.
     * interOnScreen is cleared only after runCallback returns, so during the callback it still
     * holds its earlier value.
     */
    public void onInterDismissed() {
        AdManager.log(TAG, "onInterDismissed");
        adManager.lastInterstitialTime = System.currentTimeMillis();
        adManager.runCallback();
        adManager.interOnScreen = false;
    }

    /**
     * Asks the AdManager to show an interstitial from the next index, carrying iWantToShowIt
     * through unchanged.
     */
    public void onInterFailedToShow(int networkIndex, boolean iWantToShowIt) {
        AdManager.log(TAG, "onInterFailedToShow, network =" +  AdManager.getNetworkName(networkIndex));
        adManager.showInterstitial(networkIndex+1, iWantToShowIt);
    }

    /**
     * Logs the failure, printing a null message as empty. It then asks the AdManager to load from
     * level + 1, with a reason string naming the network that failed.
     */
    public void onInterLoadFailed(int level, String message) {
        AdManager.log(TAG, "onInterLoadFailed, level = " +  level + ", message = " + (message==null?"":message));
        adManager.loadInter(level+1,"inter failed to load for " + AdManager.getNetworkName(level));
    }

    /**
     * These preload, render and load hooks only log; subclasses override them and call super first
     * so the log line still appears.
     */
    public void preloadBanner(int levelToLoadFrom, Activity activity, boolean preload) {
        AdManager.log(TAG, "preloadBanner, network = " + AdManager.getNetworkName(levelToLoadFrom));
    }

    public void preloadNative(int levelToLoadFrom, Activity activity, boolean preload) {
        AdManager.log(TAG, "preloadNative, network = " + AdManager.getNetworkName(levelToLoadFrom));
    }


    public void renderPreloadedNative(int takeFromNetwork, Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout container, View prebuiltLayout) {
        AdManager.log(TAG, "renderPreloadedNative, network = " + AdManager.getNetworkName(takeFromNetwork));
    }

    public void renderPreloadedBanner(int takeFromNetwork, Activity activity,  ShimmerFrameLayout shimmerLayout, FrameLayout container, LinearLayout adLayout, View prebuiltLayout) {
        AdManager.log(TAG, "renderPreloadedBanner, network = " + AdManager.getNetworkName(takeFromNetwork));
    }

    public void loadInter(int levelToLoadFrom, String toastMessageText, boolean iWantToShowIt) {
        AdManager.log(TAG, "loadInter, network = " +  AdManager.getNetworkName(levelToLoadFrom) + " & reason = " + toastMessageText);
    }

    /**
     * Delegates to AdManager.loadBanner with level + 1, so calling it moves the banner request to
     * the next index rather than loading anything here.
     */
    public void loadBanner(Activity activity, View adLayout, int level) {
        adManager.loadBanner(activity, adLayout, level+1);
    }

}
