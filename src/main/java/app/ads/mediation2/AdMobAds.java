/*
 * Loads a Google interstitial for the shared BaseAdManager flow and keeps it in interstitialAd.
 * loadInter reads the configured placement, swaps in the test placement when debugToasts is on,
 * and forwards the ad's close, load, failure and open events to the base callbacks.
 */
package app.ads.mediation2;

import com.torrerix.allemaillogin.R;

import app.ads.BaseAdManager;
import f.k.b.c.a.c_2;
import f.k.b.c.a.j_2;
import f.k.b.c.a.k_2;
import f.k.b.c.i.a.tl2;
import f.k.b.c.i.a.wl2;
import toast.Toaster;

public class AdMobAds extends BaseAdManager {

    /**
     * Tag for AdManager.log, read by AdMobBannerListener.
     */
    public static String ADMOB_TAG = "a";

    public static AdMobAds instance;

    public j_2 interstitialAd;

    @Override
    public void loadInter(final int position, String placement, boolean forced) {
        super.loadInter(position, placement, forced);

        // An existing interstitial for which a() or a_4.b() is true is kept, and no new request is
        // made, so repeated calls do not replace it.
        if (interstitialAd != null && (interstitialAd.a() || interstitialAd.a_4.b()))
            return;

        interstitialAd = new j_2(context);
        String adPlacement = context.getString(R.string.google_inter);
        // The NA check runs on the configured placement before the debug swap, so NA fails the
        // load even when debugToasts would supply a test placement. interstitialAd has already
        // been replaced by this point.
        if (adPlacement.equalsIgnoreCase("NA")) {
            onInterLoadFailed(position, "placement is not defined");
            return;
        }
        if(debugToasts)
            adPlacement = context.getString(R.string.google_test_ad_inter);

        if(debugToasts)
            Toaster.makeText(context, "google inter placement = " + adPlacement).show();

        interstitialAd.d(adPlacement);
        // Kept as a separate copy because adPlacement is reassigned above, and the anonymous
        // listener can capture only effectively final locals.
        String loadedPlacement = adPlacement;
        interstitialAd.c(new c_2() {
            @Override
            public void onAdClosed() {
                onInterDismissed();
            }

            @Override
            public void onAdLoaded() {
                onInterLoaded("Admob Placement = " + loadedPlacement);
            }

            @Override
            public void onAdFailedToLoad(k_2 errorCode) {
                super.onAdFailedToLoad(errorCode);
                onInterLoadFailed(position, errorCode.b);
            }

            @Override
            public void onAdOpened() {
                onInterDisplayed(position);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

        });
        // The request is built from a wl2 with one fixed string added to its d list. It is sent
        // only when neither a_4.b() nor a() holds for the new interstitial.
        if (interstitialAd != null && !interstitialAd.a_4.b() && !interstitialAd.a()) {
            wl2 builder = new wl2();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            tl2 build = new tl2(builder);
            interstitialAd.a_4.e(build);
        }
    }


}
