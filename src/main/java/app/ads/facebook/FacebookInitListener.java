/*
 * Starts the first Facebook requests once the Audience Network SDK reports initialization, at the
 * position of FAN in AdManager.networkOrder. Passing false keeps SDK load errors from moving on to
 * the next network.
 */
package app.ads.facebook;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

import app.ads.mediation.AdManager;

public class FacebookInitListener implements AudienceNetworkAds.InitListener {
    public static String TAG = FacebookAdManager.class.getSimpleName() + "-" + FacebookInitListener.class.getSimpleName();

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d(TAG, "onInitialized, msg = " + initResult.getMessage());

        // indexOf returns -1 when FAN is absent, and that value is passed to every call below.
        int networkIndex = AdManager.networkOrder.indexOf("FAN");
        FacebookAdManager.getInstance().onNetworkInitialized(networkIndex);
        FacebookAdManager.getInstance().loadInter(networkIndex, "Facebook SDK initialized", false);
        FacebookAdManager.getInstance().preloadBanner(networkIndex, AdManager.currentActivity,false);
        FacebookAdManager.getInstance().preloadNative(networkIndex, AdManager.currentActivity,false);
    }

}
