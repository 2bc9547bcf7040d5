/*
 * Prepares the consent store and the network list that ConsentActivity.setupGDPR reads, so init
 * must run before that activity builds its setup. init gives ConsentStore an application context
 * and its preferences file, fills each GDPRNetworks field, and then records the debug flag and
 * context that isLegitimateInterest uses for its debug toast.
 */
package app.gdpr;

import android.content.Context;
import android.util.Log;

import com.michaelflisar.gdprdialog.GDPRNetwork;
import com.torrerix.allemaillogin.R;

import app.consent.dialog.ConsentStatus;
import app.consent.dialog.ConsentStore;
import app.consent.dialog.GDPRNetworks;
import toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class InterestConsent
{
    public static boolean debugMode;
    public static Context appContext;
    public static String TAG = "b";


    /**
     * Returns true when the status is AUTOMATIC_PERSONAL_CONSENT, PERSONAL_CONSENT or UNKNOWN,
     * while NON_PERSONAL_CONSENT_ONLY gives false. Any exception while reading the state also
     * gives true.
     */
    public static boolean isLegitimateInterest()
    {
        try {
            List<String> list = new ArrayList<>();
            list.add(ConsentStatus.AUTOMATIC_PERSONAL_CONSENT.name());
            list.add(ConsentStatus.PERSONAL_CONSENT.name());
            list.add(ConsentStatus.UNKNOWN.name());
            String currentConsentStatus = ConsentStore.getInstance().getState().status.name();
            Log.d(TAG, "currentConsentStatus = " + currentConsentStatus);
            boolean legitimateInterestAllowed = list.contains(currentConsentStatus);
            if (debugMode) {
                Toaster.makeText(appContext, "legitimateInterestAllowed = " + legitimateInterestAllowed).show();
            }
            Log.d(TAG, "isLegitimateInterest = " + legitimateInterestAllowed);
            return legitimateInterestAllowed;
        }
        catch (Exception e) {
            return true;
        }
    }

    public static InterestConsent instance = null;

    /**
     * Created on first call and reused afterwards; the methods here work on static fields, so the
     * instance carries no state of its own.
     */
    public static InterestConsent getInstance() {
        if (instance == null) {
            instance = new InterestConsent();
        }
        return instance;
    }

    public void init(Context context, boolean debugMode)
    {
        Log.d(TAG, "init");


        // GDPR
        ConsentStore consentStore = ConsentStore.getInstance();
        // ConsentStore keeps the application context, so it never holds on to an activity.
        consentStore.context = context.getApplicationContext();
        // The preferences file name comes from a string resource and is opened in private mode, so
        // only this app can read it.
        consentStore.preferences = context.getSharedPreferences(context.getString(R.string.gdpr_preference_file), Context.MODE_PRIVATE);
        // init GDPR ad networks
        GDPRNetwork networkAdMob = new GDPRNetwork(context, "AdMob", "https://policies.google.com/privacy", R.string.gdpr_type_ads, true)
                .opensOwnPrivacy();
        networkAdMob.vendorManagementUrl = "https://support.google.com/admob/answer/9012903";
        GDPRNetworks.admob = networkAdMob;
        GDPRNetwork networkMoPub = new GDPRNetwork(context, "MoPub", "https://www.mopub.com/legal/privacy", R.string.gdpr_type_ads, true)
                .opensOwnPrivacy();
        networkMoPub.vendorManagementUrl = "https://www.mopub.com/legal/partners/";
        GDPRNetworks.mopub = networkMoPub;

        GDPRNetworks.facebook = new GDPRNetwork(context,"Facebook", "https://www.facebook.com/privacy/explanation", R.string.gdpr_type_ads, true);

        // The three entries that follow share a name and policy link and differ only in their type
        // resource.
        GDPRNetworks.firebaseCrash = new GDPRNetwork(context, "Firebase", "https://firebase.google.com/support/privacy", R.string.gdpr_type_crash, false);
        GDPRNetworks.firebaseAnalytics = new GDPRNetwork(context, "Firebase","https://firebase.google.com/support/privacy", R.string.gdpr_type_analytics, false);
        GDPRNetworks.firebaseNotifications = new GDPRNetwork(context, "Firebase","https://firebase.google.com/support/privacy", R.string.gdpr_type_notifications, false);
        GDPRNetworks.flurry = new GDPRNetwork(context,"Flurry", "https://policies.oath.com/us/en/oath/privacy/index.html", R.string.gdpr_type_analytics, false);


        InterestConsent.debugMode = debugMode;
        appContext = context;
    }
}
