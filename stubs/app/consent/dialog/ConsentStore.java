// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package app.consent.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.michaelflisar.gdprdialog.GDPRSetup;

import app.consent.dialog.loader.ConsentEvent;
import app.consent.dialog.loader.ConsentLoader;

/** Keeps the consent state in the given preferences and shows the dialog. */
public class ConsentStore {
    static final String KEY_STATUS = "consent_status";

    public static ConsentStore instance;

    public Context context;
    public SharedPreferences preferences;
    public ConsentLoader<?> loader;

    public static ConsentStore getInstance() {
        if (instance == null)
            instance = new ConsentStore();
        return instance;
    }

    public void checkInitialised() {
        if (preferences == null)
            throw new IllegalStateException("ConsentStore has no preferences: call InterestConsent.init first");
    }

    public ConsentState getState() {
        ConsentState state = new ConsentState();
        state.status = ConsentStatus.valueOf(preferences.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
        return state;
    }

    public void setState(ConsentState state) {
        preferences.edit().putString(KEY_STATUS, state.status.name()).apply();
    }

    public void showDialog(FragmentManager fragmentManager, GDPRSetup setup, UserLocation location) {
        GDPRDialogFragment.newInstance(setup, location).show(fragmentManager, GDPRDialogFragment.class.getName());
    }

    public interface ConsentCallback {
        void onConsentInfoUpdate(ConsentState state, boolean isNewState);

        void onConsentNeedsToBeRequested(ConsentEvent event);
    }
}
