// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package app.consent.dialog.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.michaelflisar.gdprdialog.GDPRSetup;

import app.consent.dialog.ConsentStore;
import app.consent.dialog.UserLocation;

/** Looks up the user's location before the dialog is asked for; with no location server here it is undefined. */
public class ConsentLoader<T extends Activity & ConsentStore.ConsentCallback> {
    private final T activity;

    public ConsentLoader(T activity, GDPRSetup setup) {
        this.activity = activity;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentStore.getInstance().loader = null;
            if (!activity.isFinishing())
                activity.onConsentNeedsToBeRequested(new ConsentEvent(UserLocation.UNDEFINED));
        });
    }
}
