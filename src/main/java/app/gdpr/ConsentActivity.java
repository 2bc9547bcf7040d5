/*
 * Runs the consent flow when the activity is created. setupGDPR builds a dialog setup from the
 * network entries that InterestConsent.init puts into GDPRNetworks, so init must run first. It
 * then checks the stored state in the ConsentStore singleton and either starts a ConsentLoader,
 * shows the dialog, or hands the state to onConsentInfoUpdate. That method runs consentCallback
 * after one second when the status counts as valid consent, and otherwise offers a retry or an
 * exit.
 */
package app.gdpr;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.michaelflisar.gdprdialog.GDPRSetup;
import com.torrerix.allemaillogin.R;

import app.ads.mediation.AdManager;

import app.consent.dialog.ConsentState;
import app.consent.dialog.ConsentStatus;
import app.consent.dialog.ConsentStore;
import app.consent.dialog.GDPRConstants;
import app.consent.dialog.GDPRDialogFragment;
import app.consent.dialog.GDPRNetworks;
import app.consent.dialog.UserLocation;
import app.consent.dialog.loader.ConsentEvent;
import app.consent.dialog.loader.ConsentLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ConsentActivity extends AppCompatActivity implements ConsentStore.ConsentCallback
{
    public static String TAG = ConsentActivity.class.getSimpleName();

    public GDPRSetup gdprSetup;
    /**
     * Run once valid consent is known, so the caller has to set it before the one-second delay
     * ends; any exception it throws is printed and swallowed.
     */
    public Callable consentCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupGDPR();
    }


    public final void setupGDPR()
    {
        Log.d(TAG, "setupGDPR");

        UserLocation loc = UserLocation.UNDEFINED;

        GDPRSetup setup = new GDPRSetup(
                GDPRNetworks.admob,
                GDPRNetworks.facebook,
                GDPRNetworks.mopub,
                GDPRNetworks.flurry,
                GDPRNetworks.firebaseAnalytics,
                GDPRNetworks.firebaseCrash,
                GDPRNetworks.firebaseNotifications);

        // links without a scheme are opened as http
        String privacyPolicyUrl = getResources().getString(R.string.privacy_policy_url);
        setup.privacyPolicyUrl = !privacyPolicyUrl.startsWith("https://") && !privacyPolicyUrl.startsWith("http://")
                ? "http://" + privacyPolicyUrl
                : privacyPolicyUrl;
        setup.allowNoConsent = false;
        setup.underageQuestion = true;
        setup.onlyNecessaryVendorsEnabledByDefault = true;
        setup.dialogTheme = R.style.DialogThemeGDPR;
        setup.declineCostQuestion = true;
        String[] publisherIds = {"pub-0000000000000000"};
        setup.adMobPublisherIds.clear();
        for (String publisherId : publisherIds) {
            setup.adMobPublisherIds.add(publisherId);
        }
        setup.forceSelection = false;
        // The field holds the same object, so the constants assigned below are still visible
        // through gdprSetup when the dialog is shown later.
        gdprSetup = setup;

        // Outside debug mode the default constants replace those of the new setup, and they also
        // feed the loader check below.
        if (!AdManager.debug) {
            setup.customGDPRConstants = GDPRConstants.DEFAULT_SETTING;
        }

        ConsentStore consentStore = ConsentStore.getInstance();
        consentStore.checkInitialised();
        ConsentState consentState = consentStore.getState();
        int ordinal = consentState.status.ordinal();
        // the first status always needs a request, the second one only while no consent is not accepted
        boolean needsConsent = ordinal == 0
                || (ordinal == 1 && !setup.allowNoConsent && !setup.allowNoConsentFallback);

        // A non-empty constants array or id list sends the flow through ConsentLoader, which is
        // given this activity and kept in the store's loader field. Only when both are empty is
        // the dialog shown here directly, with the location left undefined.
        if (needsConsent) {
            if (setup.customGDPRConstants.length > 0 || setup.adMobPublisherIds.size() > 0) {
                // additional data is loaded before the dialog is requested
                (consentStore.loader = new ConsentLoader<>(this, setup)).execute();
            }
            else {
                Log.d(TAG, "onConsentNeedsToBeRequested, loc = " + loc.name());
                ConsentStore dialogStore = ConsentStore.getInstance();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The tag lookup keeps a second dialog from being added while one is already
                // attached.
                if (fragmentManager.findFragmentByTag(GDPRDialogFragment.class.getName()) == null) {
                    try {
                        // Fragment transactions committed after the state has been saved throw
                        // IllegalStateException, so the dialog is skipped in that case.
                        if (!fragmentManager.isStateSaved()) {
                            dialogStore.showDialog(fragmentManager, gdprSetup, loc);
                        }
                    } catch (NoSuchMethodError e) {
                        // isStateSaved may be missing at runtime
                        try {
                            dialogStore.showDialog(fragmentManager, gdprSetup, loc);
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }
            }
        }
        else {
            // Consent is already settled, so the stored state goes straight to the result handling
            // with isNewState false.
            onConsentInfoUpdate(consentState, false);
        }
    }



    /**
     * Decides from the store's current status, not from the state argument, which is only logged.
     * AUTOMATIC_PERSONAL_CONSENT, PERSONAL_CONSENT and NON_PERSONAL_CONSENT_ONLY count as ready;
     * any other status, or an exception while reading it, counts as not ready.
     */
    @Override
    public void onConsentInfoUpdate(ConsentState state, boolean isNewState)
    {
        Log.d(TAG, "onConsentInfoUpdate, isNewState = " + isNewState);
        Log.d(TAG, "onConsentInfoUpdate, consentState = " + state.status.name());


        boolean ready;
        try {
            List<String> list = new ArrayList<>();
            list.add(ConsentStatus.AUTOMATIC_PERSONAL_CONSENT.name());
            list.add(ConsentStatus.PERSONAL_CONSENT.name());
            list.add(ConsentStatus.NON_PERSONAL_CONSENT_ONLY.name());
            ready = list.contains(ConsentStore.getInstance().getState().status.name());
            Log.d(InterestConsent.TAG, "hasGivenValidConsent = " + ready);
        }
        catch (Exception e) {
            ready = false;
        }
        if (ready) {
            // The Handler uses the looper of the calling thread, so the callback runs on that
            // thread 1000 ms later.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run() {
                    try {
                        consentCallback.call();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }, 1000);
        }
        else {
                // Retry resets the store to a new ConsentState and reruns setupGDPR from the
                // start; Exit closes this activity.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                    .setTitle("GDPR Consent Needed")
                    .setMessage("GDPR Consent is needed for this app to function properly. Retry?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ConsentStore.getInstance().checkInitialised();
                            ConsentStore.getInstance().setState(new ConsentState());
                            setupGDPR();
                        }
                    })
                    .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.show();
        }
    }

    /**
     * Shows the dialog at the location carried by the event, with the same duplicate and
     * saved-state guards as the direct path in setupGDPR.
     */
    @Override
    public void onConsentNeedsToBeRequested(ConsentEvent event)
    {
        Log.d(TAG, "onConsentNeedsToBeRequested, loc = " + event.location.name());
        ConsentStore consentStore = ConsentStore.getInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(GDPRDialogFragment.class.getName()) == null) {
            try {
                if (!fragmentManager.isStateSaved()) {
                    consentStore.showDialog(fragmentManager, gdprSetup, event.location);
                }
            } catch (NoSuchMethodError e) {
                // isStateSaved may be missing at runtime
                try {
                    consentStore.showDialog(fragmentManager, gdprSetup, event.location);
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }
}
