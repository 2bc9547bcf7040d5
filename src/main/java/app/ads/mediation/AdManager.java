/*
 * Loads and shows ads from several ad networks as a waterfall. networkOrder lists network keys
 * such as "FAN", "MOPUB", "ADMOB" and "ADMANAGER", and an integer level indexes into it: each
 * load, preload, render or show call handles the network at its level, and several branches move
 * on to level + 1 when that network has nothing configured. init must run first, because it fills
 * networkOrder, the context and the four per-network manager fields that the other methods
 * dispatch to. Banner and native requests start a shimmer placeholder in the caller's view, build
 * a network-specific request and hand the views and the level to a listener; once the level runs
 * past the end of the order, the placeholder is hidden. Interstitials work through the callback
 * queue in CallableManager: queueInterstitial pushes a callback, showInterstitial tries the levels
 * in turn, and runCallback pops the newest entry when nothing gets shown.
 */
package app.ads.mediation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ads.FakeInterActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.zzadz;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.torrerix.allemaillogin.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Preconditions;

import app.ads.BaseAdManager;
import app.ads.CallableManager;
import app.ads.mediation2.AdMobAds;
import app.ads.mediation2.AdMobBannerListener;
import app.ads.mediation2.AdMobNativeAdListener;
import app.ads.mediation2.AdMobNativeListener;
import app.ads.mediation2.AdManagerAds;
import app.ads.mediation2.AdManagerBannerListener;
import app.ads.mediation2.AdManagerNativeAdListener;
import app.ads.mediation2.AdManagerNativeListener;
import app.ads.facebook.FacebookAdManager;
import app.ads.facebook.FacebookBannerListener;
import app.ads.facebook.FacebookNativeAdListener;
import app.ads.mopub.FrameNativeLoadListener;
import app.ads.mopub.LinearBannerLoadListener;
import app.ads.mopub.MoPubAds;

import app.analytics.AnalyticsTracker;
import f.k.b.c.a.f_2;
import f.k.b.c.a.j_2;
import f.k.b.c.a.o;
import f.k.b.c.a.r;
import f.k.b.c.a.u.g_2;
import f.k.b.c.i.a.aj2;
import f.k.b.c.i.a.ak2;
import f.k.b.c.i.a.g5;
import f.k.b.c.i.a.hj2;
import f.k.b.c.i.a.ja;
import f.k.b.c.i.a.li2;
import f.k.b.c.i.a.mj2;
import f.k.b.c.i.a.si2;
import f.k.b.c.i.a.tl2;
import f.k.b.c.i.a.wl2;
import f.k.b.c.i.a.xl2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import toast.Toaster;

/**
 * This class mainly handles initiation. It sets the basic variables as well as orders the networks
 * and starts the load flow. its basic function is to provide a simple method to intiate ads loading in the app
 */
public class AdManager {
    /**
     * Tag for this class's own messages; the constructor registers it in logTags so that log lets
     * these messages through.
     */
    public static String logTag = "f.a.a.a";
    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;

    /**
     * Copied into the test device list that init builds for the "ADMOB" network; a null list is
     * allowed and gives an empty test list.
     */
    public static List<String> testDeviceIds = Arrays.asList("80E528DC7EA9B9787D8701264A0BA2B6");
    /**
     * Set from the debugger argument at the end of init; it gates the extra ordering log, the
     * logging of init exceptions and the "Ordering is null" toast in loadInter.
     */
    public static boolean debug;
    /**
     * Epoch millis taken early in init; log subtracts it to print time since init, so before the
     * first init the printed figure is the full current epoch time.
     */
    public static long initTime;
    /**
     * Compared against the inter_interval resource in queueInterstitial; because it starts at 0,
     * the first check always counts as expired.
     */
    public long lastInterstitialTime = 0;

    public String placeholderTitle;
    public Drawable placeholderIcon;
    public int placeholderResId;

    /**
     * Static activity stored by setActivity; the MoPub branches toast on it rather than on the
     * MoPub manager's context, so those toasts get null until setActivity has been called.
     */
    public static Activity currentActivity = null;
    /**
     * Waterfall order of network keys; a level is an index into this list. init applies its
     * default only when the list is still null, so a custom order has to be assigned before init.
     */
    public static List<String> networkOrder = null;
    public Context context;
    /**
     * Number of delayed interstitial loads posted but not yet run; loadInterWithDelay only posts
     * when it is 0, so it stays at 0 or 1.
     */
    public int pendingDelayedRequests = 0;
    /**
     * Set to true by onInterShown; showInterstitial reads it directly for the placeholder
     * interstitial, and through each network manager's adManager reference in the network
     * branches, and does not show while it is true.
     */
    public boolean interOnScreen = false;
    /**
     * Reset to false at the start of every loadNative call; nothing else in this class assigns it.
     */
    public boolean nativeRequested = false;
    /**
     * Tags that log accepts; every construction of AdManager adds BaseAdManager.TAG and logTag
     * again, and the duplicates do not change what contains returns.
     */
    public static List<String> logTags = new ArrayList<>();
    public g_2 lastNativeAd;

    //Base Ad managers
    public FacebookAdManager fbAds = null;
    /**
     * Per-network managers filled at the end of init from the networks' singletons. The MoPub,
     * AdMob and Ad Manager singletons are created there when absent, so those fields are non-null
     * after init even for networks that are not in networkOrder.
     */
    public MoPubAds mopubAds = null;
    public AdMobAds adMobAds = null;
    public AdManagerAds adManagerAds = null;
    public AlertDialog exitDialog = null;

    /**
     * Log function. Mainly used for debug
     * @param TAG : TAG to be used (set by default string, not the class tag)
     * @param message : message to log
     */
    public static void log( String TAG, String message){
        // A message is dropped unless its tag has been registered; a null list drops everything.
        if(logTags == null || !logTags.contains(TAG))
            return;
        // Right-aligns the message in 100 characters, or cuts it to 99 characters plus "..", then
        // appends the milliseconds since init. For example, "init" becomes 96 spaces followed by
        // "init" and then " : (12 ms since init)".
        String total = String.format("%1$"+100+ "s",
                (message.length() > 100) ? message.substring(0, 99) + ".." : message)
                + " : (" + (Calendar.getInstance().getTimeInMillis() - initTime) + " ms since init)";
        // The log level comes from words in the whole line, and the first match wins.
        // "showInterstitial - FAN" contains "inter" and logs as an error, "loadBanner - FAN" logs
        // at debug, a line with "initial" but neither earlier word logs at verbose, and anything
        // else logs at info. The " ms since init)" suffix contains "init" but not "initial", so
        // the suffix alone never selects verbose.
        if(total.toLowerCase().contains("inter"))
            Log.e(TAG, total);
        else if(total.toLowerCase().contains("banner"))
            Log.d(TAG, total);
        else if(total.toLowerCase().contains("initial"))
            Log.v(TAG, total);
        else
            Log.i(TAG, total);
    }

    /**
     * Initators. Mainly sets and initiates the variables when the first instance is taken
     */
    public static AdManager getInstance() {
        // Created on the first request only; init must still be called on the returned object
        // before any ads are loaded.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager(){
        // Both tags go into the shared static list, so messages logged under either of them pass
        // the filter in log.
        logTags.add(BaseAdManager.TAG);
        logTags.add(logTag);
    }

    /**
     * local init function. this is what shold be initiated thorugh the System to start the library. loads the list for network
     * and checks if the app is running on debug or not
     *
     * @param context  : app context
     * @param debugger : set debug true for testing and false for production
     */
    public void init(Context context, boolean debugger){
        // This line is logged before initTime is reset below, so its elapsed figure is measured
        // from the previous init, or from 0 on the first call.
        log(logTag, "init");
        initTime = Calendar.getInstance().getTimeInMillis();
        // The default waterfall is FAN first, then ADMANAGER; no MoPub or AdMob setup runs unless
        // the order was assigned beforehand.
        if(networkOrder == null)
            networkOrder = Arrays.asList("FAN", "ADMANAGER");
        // debug receives its new value only further down, so this check sees the value left by an
        // earlier init, or false. String.join needs API level 26, hence the SDK check.
        if(debug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            log(logTag, "ordering = " + String.join(", ", networkOrder));

        // A single try wraps the whole loop: an exception while setting up one network skips the
        // networks after it, but the code after the catch still runs, so the manager fields are
        // filled either way.
        try {
            for (String network : networkOrder) {
                log(logTag, "init " + network);
                switch (network) {
                    case "FAN": //fan
                        FacebookAdManager.getInstance().init(context, debugger);
                        break;
                    // MOPUB also sets up the Facebook manager, then creates the MoPub singleton on
                    // first use before initialize is called on it.
                    case "MOPUB": //mopub
                        FacebookAdManager.getInstance().init(context, debugger);
                        if(MoPubAds.instance == null)
                            MoPubAds.instance = new MoPubAds();
                        MoPubAds.instance.initialize(context, debugger);
                        break;
                    // The AdMob singleton's shared fields are filled directly. A fresh test-device
                    // list is then built, empty when testDeviceIds is null, wrapped in an o and
                    // passed to e_2.Z, after which e_2.T is called with the context.
                    case "ADMOB": { //admob
                        if(AdMobAds.instance == null)
                            AdMobAds.instance = new AdMobAds();
                        BaseAdManager adMob = AdMobAds.instance;
                        adMob.context = context;
                        adMob.debugToasts = debugger;
                        adMob.adManager = getInstance();
                        ArrayList<String> testDevices = new ArrayList<>();
                        if (testDeviceIds != null)
                            testDevices.addAll(testDeviceIds);
                        f.h.a.a.e_2.Z(new o(-1, -1, null, testDevices, null));
                        f.h.a.a.e_2.T(context, null);
                        break;
                    }
                    // Same field setup for the Ad Manager singleton, which is then given its
                    // position in the order. With the default order FAN, ADMANAGER that position
                    // is 1; if the key appears twice, indexOf returns the first one.
                    case "ADMANAGER": { //Mobile ADS google
                        if(AdManagerAds.instance == null)
                            AdManagerAds.instance = new AdManagerAds();
                        BaseAdManager adManager = AdManagerAds.instance;
                        adManager.context = context;
                        adManager.debugToasts = debugger;
                        adManager.adManager = getInstance();
                        adManager.onNetworkInitialized( networkOrder.indexOf("ADMANAGER"));
                        break;
                    }
                }
            }
        }catch (Exception e){
            // The message is logged only in debug mode, but the exception is always reported to
            // AnalyticsTracker.
            if(debug)
                log(logTag, e.getMessage());
            AnalyticsTracker.getInstance().logException(logTag + " > init", e);
        }

        log(logTag, "package name = " + context.getPackageName());
        // debug and context are assigned only after the loop, so none of the network setup above
        // sees their new values.
        debug = debugger;
        this.context = context;
        // The fields point at the same singletons the loop configured. A singleton for a network
        // the loop never reached is created here without a context or initialization.
        fbAds = FacebookAdManager.getInstance();
        if(AdMobAds.instance == null)
            AdMobAds.instance = new AdMobAds();
        adMobAds = AdMobAds.instance;
        if(AdManagerAds.instance == null)
            AdManagerAds.instance = new AdManagerAds();
        adManagerAds = AdManagerAds.instance;
        if(MoPubAds.instance == null)
            MoPubAds.instance = new MoPubAds();
        mopubAds = MoPubAds.instance;

    }

    /**
     * Returns the key at level, or null when the order is null or level is past its end. With FAN,
     * ADMANAGER, level 1 gives "ADMANAGER" and level 2 gives null. That is why callers check the
     * size before switching on the result, since a switch on a null String throws.
     */
    public static String getNetworkName(int level){
        String res = null;
        if(networkOrder != null && networkOrder.size() >level){
            res = networkOrder.get(level);
        }
        return res;
    }

    /**
     * run the banner from the network at the given level.
     * @param level : level to select the network to start with
     */
    @Deprecated
    public void loadBanner(Activity activity, View parentView, int level){
            // The parent view must contain shimmer_container and banner_container. The shimmer is
            // started on every call, and this method stops it only when the level runs past the
            // end of the order.
            ShimmerFrameLayout mShimmerViewContainer = parentView.findViewById(R.id.shimmer_container);
            mShimmerViewContainer.setVisibility(View.VISIBLE);
            mShimmerViewContainer.startShimmer();
            LinearLayout adContainer = parentView.findViewById(R.id.banner_container);

            // networkOrder must be non-null here because its size is read without a check. A level
            // past the end finishes the waterfall by hiding both the container and the shimmer.
            if (networkOrder.size() > level) {
                String currentNetwork = getNetworkName(level);
                log(logTag, "loadBanner - "+currentNetwork);
                // An order entry that matches no case makes no request and leaves the shimmer
                // running.
                switch (currentNetwork) {
                    case "FAN": //fan
                    case "FAN_BKP": { //fan
                        FacebookAdManager fb = fbAds;
                        // The NativeAdLayout is added to the container before the placement is
                        // checked, so it stays there even when this level is skipped.
                        NativeAdLayout nativeAdLayout = new NativeAdLayout(fb.context);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.setMargins(0, 0, 0, 0);
                        adContainer.addView(nativeAdLayout, params);
                        // FAN reads fb_banner and FAN_BKP reads fb_banner_2, so two entries in the
                        // order can try two placements on the same network.
                        String placementId = null;
                        String network = networkOrder.get(level);
                        if (network.equalsIgnoreCase("FAN")) {
                            placementId = fb.context.getResources().getString(R.string.fb_banner);
                        } else if (network.equalsIgnoreCase("FAN_BKP")) {
                            placementId = fb.context.getResources().getString(R.string.fb_banner_2);
                        }
                        NativeBannerAd nativeBannerAd = new NativeBannerAd(fb.context, placementId);
                        // A null placement, or "NA" in any letter case, means nothing is
                        // configured. No load is started, and the next level is requested through
                        // the Facebook manager's adManager reference.
                        if (placementId != null && !placementId.equalsIgnoreCase("NA")) {
                            if (fb.debugToasts)
                                Toaster.makeText(fb.context, "facebook banner placementId = " + placementId).show();
                            FacebookBannerListener listener = new FacebookBannerListener(fb, nativeBannerAd, nativeAdLayout,
                                    mShimmerViewContainer, adContainer, activity, parentView, level);
                            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
                            break;
                        }
                        // no placement for this network, try the next level
                        fb.adManager.loadBanner(activity, parentView, level + 1);
                        break;
                    }
                    case "MOPUB": { //mopub
                        MoPubAds mopub = mopubAds;
                        // MOPUB has no "NA" check, so a request is always made with the
                        // mopub_banner unit.
                        LinearBannerLoadListener listener = new LinearBannerLoadListener(mopub, parentView, adContainer,
                                mShimmerViewContainer, activity, level);
                        String placement = mopub.context.getResources().getString(R.string.mopub_banner);
                        if (mopub.debugToasts)
                            Toaster.makeText(currentActivity, "mopub banner placement = " + placement).show();
                        MoPubNative moPubNative = new MoPubNative(mopub.context, placement, listener);
                        // The native_banner flag travels with the request through its local
                        // extras; the MoPub native path in loadNative passes an empty map instead.
                        HashMap<String, Object> extras = new HashMap<>();
                        extras.put("native_banner", Boolean.TRUE);
                        moPubNative.setLocalExtras(extras);
                        // One renderer is registered for each source a response can come from
                        // (MoPub's static ads, Facebook and Google), each binding the ad's fields
                        // to view ids in its own banner-sized layout. The MoPub SDK picks the
                        // renderer that supports the returned ad.
                        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                                .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                                .iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta)
                                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                        FacebookAdRenderer.FacebookViewBinder binder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_banner_ad_layout_fb)
                                .titleId(R.id.native_ad_title).textId(R.id.native_ad_title)
                                .sponsoredNameId(R.id.native_ad_sponsored_label).adIconViewId(R.id.native_icon_view)
                                .advertiserNameId(R.id.native_ad_social_context)
                                .callToActionId(R.id.native_ad_call_to_action)
                                .adChoicesRelativeLayoutId(R.id.ad_choices_container).build();
                        moPubNative.registerAdRenderer(new FacebookAdRenderer(binder));
                        moPubNative.registerAdRenderer(new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_banner_layout)
                                .iconImageId(R.id.native_icon_image).titleId(R.id.native_title).textId(R.id.native_text)
                                .callToActionId(R.id.native_cta)
                                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                        moPubNative.makeRequest();
                        break;
                    }
                    case "ADMOB": { //admob
                        AdMobAds adMob = adMobAds;
                        try {
                            AdView adView = new AdView(activity);
                            String placement = activity.getString(R.string.google_banner);
                            // The "NA" check runs on the real placement, before the test unit is
                            // substituted. In debug mode a configured placement is swapped for
                            // google_test_banner, while "NA" still skips to the next level. The
                            // break inside try leaves the switch.
                            if (placement.equalsIgnoreCase("NA")) {
                                adMob.adManager.loadBanner(activity, parentView, level + 1);
                                break;
                            }
                            String unitId = adMob.debugToasts ? activity.getString(R.string.google_test_banner) : placement;
                            if (adMob.debugToasts)
                                Toaster.makeText(adMob.context, "google banner placement = " + unitId).show();
                            adView.setAdUnitId(unitId);
                            adContainer.addView(adView);
                            // The banner width is the screen width converted to dp and truncated.
                            // For example, 1080 px at density 2.75 is 392.7 dp, which is passed to
                            // f_2.a as 392 together with the activity.
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            DisplayMetrics metrics = new DisplayMetrics();
                            display.getMetrics(metrics);
                            adView.setAdSize(f_2.a(activity, (int) (metrics.widthPixels / metrics.density)));
                            wl2 requestBuilder = new wl2();
                            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                            tl2 request = new tl2(requestBuilder);
                            adView.d_5.j(request);
                            adView.setAdListener(new AdMobBannerListener(adMob, activity, parentView, level,
                                    mShimmerViewContainer, adContainer, unitId));
                        } catch (Exception e) {
                            // banner failures are ignored
                        }
                        break;
                    }
                    case "ADMANAGER": { //Mobile ADS google
                        AdManagerAds adManager = adManagerAds;
                        try {
                            PublisherAdView adView = new PublisherAdView(activity);
                            String placement = activity.getString(R.string.admanager_banner);
                            // Here the test unit is substituted before the "NA" check. With
                            // debugToasts true, an admanager_banner of "NA" is replaced by
                            // admanager_test_banner, and this level is still tried.
                            String unitId = adManager.debugToasts ? activity.getString(R.string.admanager_test_banner) : placement;
                            if (unitId.equalsIgnoreCase("NA")) {
                                adManager.adManager.loadBanner(activity, parentView, level + 1);
                                break;
                            }
                            adView.setAdUnitId(unitId);
                            adContainer.addView(adView);
                            // Sizes and the request both come from the Ad Manager manager, so it
                            // holds the banner configuration for this network.
                            adView.setAdSizes(adManager.getAdSize(activity));
                            f.k.b.c.a.t.c_2 request = adManager.createAdRequest();
                            adView.d.j(request.a);
                            adView.setAdListener(new AdManagerBannerListener(adManager, activity, parentView, level,
                                    mShimmerViewContainer, adContainer, unitId));
                        } catch (Exception e) {
                            log(AdManagerAds.TAG, "exception rendering banner - message = " + e.getMessage());
                        }
                        break;
                    }
                }
            } else {
                adContainer.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
    }

    /**
     * run the Native from the network at the given level.
     * @param level : level to select the network to start with
     */
    @Deprecated
    public void loadNative(Activity activity, View parentView, int level){
            // Logged before the bounds check, so a level past the end logs a null network name.
            log(logTag, "load native, network = " + getNetworkName(level));
            nativeRequested = false;
            // With a null parentView, both views are looked up on the activity instead.
            // frameLayout is not null-checked and goes straight to the listeners, while the
            // shimmer is checked below.
            FrameLayout frameLayout = parentView == null?activity.findViewById(R.id.fl_adplaceholder):
                                                        parentView.findViewById(R.id.fl_adplaceholder);
            ShimmerFrameLayout shimmer = parentView == null?activity.findViewById(R.id.shimmer_container):
                                                            parentView.findViewById(R.id.shimmer_container);
            if(shimmer != null) {
                shimmer.setVisibility(View.VISIBLE);
                shimmer.startShimmer();
            }
            else {
                log(logTag, "container shimmer still null");
            }

            // networkOrder must be non-null here as well. Past the end, only the shimmer is
            // stopped and hidden, and the frame is left untouched.
            if (networkOrder.size() > level) {
                String placement = networkOrder.get(level);
                log(logTag, "loadNative - "+placement);
                // FAN_BKP has no case here, so that entry makes no native request and leaves the
                // shimmer running.
                switch (placement) {
                    case "MOPUB": { //mopub
                        MoPubAds mopub = mopubAds;
                        // Unlike the banner path, MOPUB native uses an empty extras map and
                        // full-size layouts that include a media view and body text.
                        FrameNativeLoadListener listener = new FrameNativeLoadListener(mopub, parentView, frameLayout,
                                shimmer, activity, level);
                        String unitId = mopub.context.getResources().getString(R.string.mopub_native);
                        if (mopub.debugToasts)
                            Toaster.makeText(currentActivity, "mopub native placement = " + unitId).show();
                        MoPubNative moPubNative = new MoPubNative(mopub.context, unitId, listener);
                        moPubNative.setLocalExtras(new HashMap<>());
                        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                                .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                                .iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta)
                                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                        FacebookAdRenderer.FacebookViewBinder binder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_layout_fb_v2)
                                .titleId(R.id.native_ad_title).textId(R.id.native_ad_body)
                                .sponsoredNameId(R.id.native_ad_sponsored_label).mediaViewId(R.id.native_ad_media)
                                .adIconViewId(R.id.native_ad_icon).advertiserNameId(R.id.native_ad_social_context)
                                .callToActionId(R.id.native_ad_call_to_action)
                                .adChoicesRelativeLayoutId(R.id.ad_choices_container).build();
                        moPubNative.registerAdRenderer(new FacebookAdRenderer(binder));
                        moPubNative.registerAdRenderer(new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_layout)
                                .mediaLayoutId(R.id.native_media_layout).iconImageId(R.id.native_icon_image)
                                .titleId(R.id.native_title).textId(R.id.native_text).callToActionId(R.id.native_cta)
                                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                        moPubNative.makeRequest();
                        break;
                    }
                    case "FAN": { //fan
                        FacebookAdManager fb = fbAds;
                        // FAN native has no "NA" check; fb_native is used exactly as read.
                        String unitId = fb.context.getResources().getString(R.string.fb_native);
                        if (fb.debugToasts)
                            Toaster.makeText(fb.context, "facebook native placement = " + unitId).show();
                        NativeAd nativeAd = new NativeAd(fb.context, unitId);
                        FacebookNativeAdListener listener = new FacebookNativeAdListener(fb, activity, parentView, level,
                                nativeAd, frameLayout, shimmer);
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
                        break;
                    }
                    case "ADMOB": { //admob
                        AdMobAds adMob = adMobAds;
                        // The video options are built first and placed inside the native options,
                        // which are applied to the loader further down.
                        r.a videoOptionsBuilder = new r.a();
                        videoOptionsBuilder.a = false;
                        r videoOptions = videoOptionsBuilder.a();
                        f.k.b.c.a.u.b.a nativeOptionsBuilder = new f.k.b.c.a.u.b.a();
                        nativeOptionsBuilder.d = videoOptions;
                        f.k.b.c.a.u.b nativeOptions = nativeOptionsBuilder.a();
                        String unitId = activity.getString(R.string.google_native);
                        // "NA" hands off to adMob.retryBanner with the same level instead of
                        // requesting anything here.
                        if (unitId.equalsIgnoreCase("NA")) {
                            adMob.retryBanner(activity, parentView, level);
                            break;
                        }
                        // In debug mode the test unit replaces the real one, but only after the
                        // "NA" check has passed.
                        if (adMob.debugToasts)
                            unitId = activity.getString(R.string.google_test_ad_native);
                        if (adMob.debugToasts)
                            Toaster.makeText(adMob.context, "google native placement = " + unitId).show();
                        Preconditions.checkNotNull(activity, "context cannot be null");
                        // Builds a loader builder for unitId on the activity, then attaches, in
                        // order, the AdMobNativeListener with the frame and shimmer, the
                        // AdMobNativeAdListener with the parent view and level, and the native
                        // options. Each step has its own catch, so a RemoteException in one step
                        // is logged and the later steps still run.
                        aj2 adClient = mj2.j.b;
                        ja adapterCreator = new ja();
                        ak2 loaderBuilder = (ak2) new hj2(adClient, activity, unitId, adapterCreator).b(activity, false);
                        AdMobNativeListener nativeAdListener = new AdMobNativeListener(adMob, frameLayout, activity, shimmer);
                        try {
                            loaderBuilder.n6(new g5(nativeAdListener));
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.f3("Failed to add google native ad listener", e);
                        }
                        AdMobNativeAdListener adListener = new AdMobNativeAdListener(adMob, activity, parentView, level);
                        try {
                            loaderBuilder.B5(new li2(adListener));
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.f3("Failed to set AdListener.", e);
                        }
                        try {
                            loaderBuilder.h3(new zzadz(nativeOptions));
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.f3("Failed to specify native ad options", e);
                        }
                        f.k.b.c.a.d_2 adLoader;
                        try {
                            adLoader = new f.k.b.c.a.d_2(activity, loaderBuilder.B6());
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.V2("Failed to build AdLoader.", e);
                            adLoader = null;
                        }
                        // The native request is built from an empty builder; the banner path adds
                        // an id to the builder's list first.
                        wl2 requestBuilder = new wl2();
                        tl2 request = new tl2(requestBuilder);
                        try {
                            adLoader.b.j6(si2.a(adLoader.a_4, request));
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.V2("Failed to load ad.", e);
                        }
                        break;
                    }
                    case "ADMANAGER": { //Mobile ADS google
                        // Follows the same loader sequence as ADMOB but with the Ad Manager
                        // listeners. There is no "NA" check, and the request comes from
                        // createAdRequest.
                        AdManagerAds adManager = adManagerAds;
                        r.a videoOptionsBuilder = new r.a();
                        videoOptionsBuilder.a = false;
                        r videoOptions = videoOptionsBuilder.a();
                        f.k.b.c.a.u.b.a nativeOptionsBuilder = new f.k.b.c.a.u.b.a();
                        nativeOptionsBuilder.d = videoOptions;
                        f.k.b.c.a.u.b nativeOptions = nativeOptionsBuilder.a();
                        String unitId = activity.getString(R.string.admanager_native);
                        if (adManager.debugToasts)
                            unitId = activity.getString(R.string.admanager_test_native);
                        if (adManager.debugToasts)
                            Toaster.makeText(adManager.context, "google inter placement = " + unitId).show();
                        Preconditions.checkNotNull(activity, "context cannot be null");
                        aj2 adClient = mj2.j.b;
                        ja adapterCreator = new ja();
                        ak2 loaderBuilder = (ak2) new hj2(adClient, activity, unitId, adapterCreator).b(activity, false);
                        AdManagerNativeListener nativeAdListener = new AdManagerNativeListener(adManager, frameLayout, activity, shimmer);
                        try {
                            loaderBuilder.n6(new g5(nativeAdListener));
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.f3("Failed to add google native ad listener", e);
                        }
                        AdManagerNativeAdListener adListener = new AdManagerNativeAdListener(adManager, activity, parentView, level);
                        try {
                            loaderBuilder.B5(new li2(adListener));
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.f3("Failed to set AdListener.", e);
                        }
                        try {
                            loaderBuilder.h3(new zzadz(nativeOptions));
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.f3("Failed to specify native ad options", e);
                        }
                        f.k.b.c.a.d_2 adLoader;
                        try {
                            adLoader = new f.k.b.c.a.d_2(activity, loaderBuilder.B6());
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.V2("Failed to build AdLoader.", e);
                            adLoader = null;
                        }
                        adLoader.b(adManager.createAdRequest());
                        break;
                    }
                }
            } else if (shimmer != null) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }
    }

    /**
     * Runs the most recently queued callback, if there is one.
     */
    public void runCallback(){
        // The callback list is shared through the CallableManager singleton, so entries pushed by
        // queueInterstitial are visible here.
        CallableManager callableManager = CallableManager.getInstance();
        Log.d(CallableManager.TAG, "runCallback");
        try {
            ArrayList<Callable<Void>> callbacks = callableManager.callables;
            // Pops the newest callback, so callbacks run last-in first-out. Removal happens before
            // call, so a callback that throws is still dropped; the exception is logged and
            // reported but not rethrown.
            if (callbacks != null && callbacks.size() > 0) {
                callbacks.remove(callbacks.size() - 1).call();
            }
        } catch (Exception e) {
            Log.e(CallableManager.TAG, "Exception in runCallback");
            e.printStackTrace();
            AnalyticsTracker.getInstance().logException(CallableManager.TAG + " > runCallback", e);
        }
    }

    /**
     * Queues the callback and shows the interstitial from the first network when the interval has
     * passed (or is ignored) and ads are enabled; otherwise the callback runs right away.
     */
    public void queueInterstitial(Callable<Void> method, boolean showAtInterval, boolean autoLoad) {
        log(logTag, "showInterstitial");
        CallableManager callableManager = CallableManager.getInstance();
        Log.d(CallableManager.TAG, "addNewCallback");
        // The callback is queued before the decision below. On the fallback path runCallback pops
        // it straight away. When an interstitial is shown, it stays queued until a later
        // runCallback.
        callableManager.callables.add(method);
        // inter_interval is in seconds. For example, with 30 and the last interstitial 20 s ago,
        // 20000 > 30000 is false, so the callback runs at once when showAtInterval is true.
        // showAtInterval false ignores the interval, and ads_enabled false always runs the
        // callback immediately.
        boolean expired = (System.currentTimeMillis() - lastInterstitialTime) > context.getResources().getInteger(R.integer.inter_interval) * 1000;
        log(logTag, "long ago? =" + expired);
        if((expired || !showAtInterval) && context.getResources().getBoolean(R.bool.ads_enabled)) {
            showInterstitial(0, autoLoad);
        } else {
            log(logTag, "not the right time to show inter");
            runCallback();
        }
    }

    public void showInterstitial(int network, boolean autoLoad) {
        // Here network is a level. Each branch shows that network's loaded interstitial when it is
        // ready and none is on screen; otherwise it passes the same level and autoLoad to that
        // manager's onInterFailedToShow.
        log(logTag, "showInterstitial - network = " + getNetworkName(network));
        if(networkOrder != null && networkOrder.size() > network){
            String placement = getNetworkName(network);
            log(logTag, "showInterstitial - "+placement);
            switch (placement) {
                case "MOPUB": { //mopub
                    MoPubAds mopub = mopubAds;
                    log(MoPubAds.TAG, "showInter");
                    MoPubInterstitial interstitialAd = mopub.interstitial;
                    if (interstitialAd != null && interstitialAd.isReady() && !mopub.adManager.interOnScreen) {
                        mopub.interstitial.show();
                        break;
                    }
                    log(MoPubAds.TAG, "showInter: else ,isInterOnScreen = " + mopub.adManager.interOnScreen);
                    mopub.onInterFailedToShow(network, autoLoad);
                    break;
                }
                case "FAN": //fan
                case "FAN_BKP": { //fan
                    FacebookAdManager fb = fbAds;
                    log(FacebookAdManager.TAG, "showInterstitial - fb");
                    InterstitialAd interstitialAd = fb.interstitialAd;
                    // Facebook needs the ad to be loaded and not invalidated before it is shown.
                    if (interstitialAd != null && interstitialAd.isAdLoaded() && !fb.interstitialAd.isAdInvalidated()
                            && !fb.adManager.interOnScreen) {
                        log(FacebookAdManager.TAG, "all well, showing inter");
                        fb.interstitialAd.show();
                        break;
                    }
                    fb.onInterFailedToShow(network, autoLoad);
                    break;
                }
                case "ADMOB": {
                    AdMobAds adMob = adMobAds;
                    log(AdMobAds.TAG, "showInterstitial - AdMob");
                    j_2 interstitialAd = adMob.interstitialAd;
                    // ADMOB shows only when autoLoad is false; with autoLoad true it always goes
                    // to onInterFailedToShow.
                    if (interstitialAd != null && interstitialAd.a() && !adMob.adManager.interOnScreen && !autoLoad) {
                        adMob.interstitialAd.f();
                        break;
                    }
                    adMob.onInterFailedToShow(network, autoLoad);
                    break;
                }
                case "ADMANAGER": {
                    AdManagerAds adManager = adManagerAds;
                    log(AdManagerAds.TAG, "showInterstitial - GoogleAdManager");
                    f.k.b.c.a.t.d_2 interstitialAd = adManager.interstitialAd;
                    if (interstitialAd != null && interstitialAd.a() && !adManager.adManager.interOnScreen) {
                        // The show is sent through the interstitial's delegate, first f("show")
                        // and then showInterstitial on its e field; a RemoteException is only
                        // logged.
                        xl2 interstitialDelegate = adManager.interstitialAd.a_4;
                        try {
                            interstitialDelegate.f("show");
                            interstitialDelegate.e.showInterstitial();
                        } catch (RemoteException e) {
                            f.k.b.c.d.a.q3("#007 Could not call remote method.", e);
                        }
                        break;
                    }
                    log(AdManagerAds.TAG, "onInterfailedToShow");
                    adManager.onInterFailedToShow(network, autoLoad);
                    break;
                }
            }
        } else {
            // Past the end of the order, network == size is the slot for the placeholder
            // FakeInterActivity. With FAN, ADMANAGER, showInterstitial(2) launches it when it is
            // enabled and nothing is on screen, and returns without running the callback.
            // Otherwise it calls itself with 3, which schedules a delayed load and then runs the
            // callback. A null order only logs and runs the callback.
            if(networkOrder != null) {
                if (network == networkOrder.size()) {
                    if (!interOnScreen && context.getResources().getBoolean((R.bool.fake_inter_enabled))) {
                        log(logTag, "showInterstitial - FakeInter");
                        Intent i = new Intent(context, FakeInterActivity.class);
                        // NEW_TASK is required because context may not be an Activity, and Android
                        // refuses to start an activity from a non-activity context without it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        return;
                    }
                    showInterstitial(network + 1, autoLoad);
                    return;
                } else
                    loadInterWithDelay();
            } else
                log(logTag, "ordering is NULL");
            runCallback();
        }
    }

    /**
     * Loads the interstitial from the network at the given level.
     * @param level : level to load (0 - n)
     */
    public void loadInter(int level, String reason){
        log(logTag, "-------------------------LOAD NEW LEVEL ( INTER )------------------ level = "+ level +", reason = "+reason);
        // Dispatches to the network's own loadInter with the same level and reason and a third
        // argument of true. A level past the end, or a key with no case, does nothing.
        if (networkOrder != null && (networkOrder.size() > level)) {
            String placement = getNetworkName(level);
            log(logTag, "loadInter - "+placement);
            switch (placement) {
                case "MOPUB": //mopub
                    mopubAds.loadInter(level, reason,true);
                    break;
                case "FAN": //fan
                case "FAN_BKP": //fan
                    fbAds.loadInter(level, reason,true);
                    break;
                case "ADMOB":
                    adMobAds.loadInter(level, reason,true);
                    break;
                case "ADMANAGER":
                    adManagerAds.loadInter(level, reason,true);
                    break;
            }
        }
        if(networkOrder == null)
            if (debug) Toaster.negative(context, "Ordering is null").show();
    }

    public final void loadInterWithDelay(){
        log(logTag, "loadInterWithDelay, pendingDelayedRequests =" + pendingDelayedRequests);
        // Only one delayed load can be pending, because the counter drops back only inside run,
        // after loadInter has been called. The delay is half the interval, using integer division:
        // 30 gives 15000 ms, and 31 also gives 15000 ms.
        if (pendingDelayedRequests == 0) {
            pendingDelayedRequests++;
            // Posting to the main looper makes the delayed loadInter run on the UI thread,
            // whichever thread called this method.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    log(logTag, "start loading interstitial");
                    loadInter(0, "delayed load");
                    pendingDelayedRequests--;
                }
            }, (context.getResources().getInteger(R.integer.inter_interval) / 2)*1000);

        }
    }

    public void setActivity(Activity activity){
        // networkOrder must already be set, because the call below dereferences it, so init has to
        // come before setActivity.
        currentActivity = activity;
        networkOrder.contains("MOPUB");
    }
    public void setPlaceholder(String title, Drawable icon, int resId){
        placeholderTitle = title;
        placeholderIcon = icon;
        placeholderResId = resId;
    }

    public void onInterShown(){
        try {

            // The flag is set before the reload is scheduled, so showInterstitial will not show
            // another interstitial while this one is up, and the next fetch starts half an
            // interval later.
            interOnScreen = true;
            loadInterWithDelay();
        } catch (Exception e) {
            AnalyticsTracker.getInstance().logException(logTag + " > onInterShown", e);
            e.printStackTrace();
        }
    }

    public void preloadBanner(int level, Activity activity){
        log(logTag, "preloadBanner");
        // Dispatches the network at this level to its own preloadBanner with true; networkOrder
        // must be non-null because its size is read unchecked.
        if (networkOrder.size() > level) {
            String currentNetwork = getNetworkName(level);
            log(logTag, "preloadBanner - "+currentNetwork);
            switch (currentNetwork) {
                case "FAN": //fan
                case "FAN_BKP": //fan
                    fbAds.preloadBanner(level, activity, true);
                    break;
                case "MOPUB": //mopub
                    mopubAds.preloadBanner(level, activity, true);
                    break;
                case "ADMOB": //admob
                    adMobAds.preloadBanner(level, activity, true);
                    break;
                case "ADMANAGER": //Ad manager
                    adManagerAds.preloadBanner(level, activity, true);
                    break;
            }
        } else {
            log(logTag, "nothing to preload. ordering is empty");
        }
    }

    public void preloadNative(int level, Activity activity){
        log(logTag, "preloadBanner");
        // Same dispatch as preloadBanner, but for native ads, through each manager's
        // preloadNative.
        if (networkOrder.size() > level) {
            String currentNetwork = getNetworkName(level);
            log(logTag, "preloadNative - "+currentNetwork);
            switch (currentNetwork) {
                case "FAN":
                case "FAN_BKP":
                    fbAds.preloadNative(level, activity, true);
                    break;
                case "MOPUB":
                    mopubAds.preloadNative(level, activity, true);
                    break;
                case "ADMOB":
                    adMobAds.preloadNative(level, activity, true);
                    break;
                case "ADMANAGER":
                    adManagerAds.preloadNative(level, activity, true);
                    break;
            }
        } else {
            log(logTag, "nothing to preload. Tried everything");
        }
    }

    public void renderPreloadedBanner(int level, Activity activity, View parentView){
        // The frame and shimmer fall back to the activity when parentView is null, but the banner
        // container is read from parentView directly, so parentView must be non-null. The shimmer
        // is not null-checked here either.
        FrameLayout frameLayout = (parentView==null)?activity.findViewById(R.id.fl_adplaceholder):
                parentView.findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout mShimmerViewContainer = (parentView==null)?activity.findViewById(R.id.shimmer_container):
                parentView.findViewById(R.id.shimmer_container);
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmer();
        LinearLayout adContainer = parentView.findViewById(R.id.banner_container);
        // Earlier ads are removed so that the preloaded banner replaces them instead of stacking.
        adContainer.removeAllViews();
        log(logTag, "renderPreloadedBanner");
        if (networkOrder.size() > level) {
            String currentNetwork = getNetworkName(level);
            log(logTag, "renderPreloadedBanner - "+currentNetwork);
            switch (currentNetwork) {
                case "FAN": //fan
                case "FAN_BKP": //fan
                    fbAds.renderPreloadedBanner(level, activity, mShimmerViewContainer,
                            frameLayout, adContainer, parentView);
                    break;
                case "MOPUB": //mopub
                    mopubAds.renderPreloadedBanner(level, activity, mShimmerViewContainer,
                            frameLayout, adContainer, parentView);
                    break;
                case "ADMOB": //admob
                    adMobAds.renderPreloadedBanner(level, activity, mShimmerViewContainer,
                            frameLayout, adContainer, parentView);
                    break;
                case "ADMANAGER": //Ad manager
                    adManagerAds.renderPreloadedBanner(level, activity, mShimmerViewContainer,
                            frameLayout, adContainer, parentView);
                    break;
            }
        } else {
            // Once every level has been tried, a live load restarts the waterfall from level 0
            // through loadBanner.
            log(logTag, "nothing to render from preloads(Banner). all levels tried. Trying live load");
            loadBanner(activity, parentView, 0);
        }
    }

    public void renderPreloadedNative(int level, Activity activity, View parentView){
        log(logTag, "renderPreloadedNative, network = " + getNetworkName(level));
        FrameLayout frameLayout = (parentView==null)?activity.findViewById(R.id.fl_adplaceholder):
                parentView.findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmer = (parentView == null)?activity.findViewById(R.id.shimmer_container):
                parentView.findViewById(R.id.shimmer_container);
        // Unlike the banner variant, a missing shimmer is tolerated here and only logged.
        if(shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        }
        else {
            log(logTag, "container shimmer still null");
        }
        log(logTag, "renderPreloadedNative");
        if (networkOrder.size() > level) {
            String currentNetwork = getNetworkName(level);
            log(logTag, "renderPreloadedNative - "+currentNetwork);
            switch (currentNetwork) {
                case "FAN": //fan
                case "FAN_BKP": //fan
                    fbAds.renderPreloadedNative(level, activity, shimmer,
                            frameLayout, parentView);
                    break;
                case "MOPUB": //mopub
                    mopubAds.renderPreloadedNative(level, activity, shimmer,
                            frameLayout, parentView);
                    break;
                case "ADMOB": //admob
                    adMobAds.renderPreloadedNative(level, activity, shimmer,
                            frameLayout, parentView);
                    break;
                case "ADMANAGER": //Ad manager
                    adManagerAds.renderPreloadedNative(level, activity, shimmer,
                            frameLayout, parentView);
                    break;
            }
        } else {
            // Once every level has been tried, a live native load restarts at level 0 with the
            // same parentView, including the activity fallback when it is null.
            log(logTag, "nothing to render from preloads (Native). all levels tried. Trying live load");
            loadNative(activity, parentView, 0);
        }
    }

    /**
     * Shows an interstitial for the given callback; the reason is only logged.
     */
    public void requestInterstitial(Callable<Void> method, boolean showAtInterval, String reason) {
        // The reason is only logged. autoLoad is always false on this path, so the ADMOB branch of
        // showInterstitial is allowed to show.
        log(logTag, "showInterstitial, reason = " + reason);
        queueInterstitial(method, showAtInterval, false);
    }
}
