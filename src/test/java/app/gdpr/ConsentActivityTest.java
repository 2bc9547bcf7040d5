/*
 * Each test clears the consent store and sets a fresh ConsentState so ConsentActivity asks for
 * consent on start. The activity's consentCallback is replaced before setup to record "ready" in
 * calls, so calls shows whether consent let the app continue. The dialogs are driven through their
 * buttons and the stored status is then read back, from a new store and through MoPubAds'
 * legitimate-interest setting.
 */
package app.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mopub.common.MoPub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.mediation.AdManager;
import app.ads.mopub.MoPubAds;
import app.consent.dialog.ConsentState;
import app.consent.dialog.ConsentStatus;
import app.consent.dialog.ConsentStore;
import app.consent.dialog.GDPRDialogFragment;

/** Consent: the dialog's answer is stored and read by the ads; without consent, Retry or Exit. */
@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {
    private Application app;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdManager.networkOrder = Arrays.asList("FAN", "MOPUB");
        // Cleared so no activity from an earlier test is held.
        AdManager.currentActivity = null;
        ConsentStore.instance = null;
        InterestConsent.getInstance().init(app, false);
        // An empty state, so the activity shows the GDPR dialog.
        ConsentStore.getInstance().setState(new ConsentState());
    }

    @Test
    public void consentGivenInTheDialogIsStoredAndReadByTheAds() {
        ConsentActivity activity = start();
        dialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // non-personal
        // Advances the clock by one second, so tasks posted with a delay up to that also run
        // before calls is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, calls.size());

        // a new store reads the answer back from the preferences
        ConsentStore.instance = null;
        InterestConsent.getInstance().init(app, false);
        assertEquals(ConsentStatus.NON_PERSONAL_CONSENT_ONLY, ConsentStore.getInstance().getState().status);
        assertFalse(InterestConsent.isLegitimateInterest());
        // MoPubAds.initialize reads the stored consent, so MoPub's legitimate-interest flag
        // follows it: false for non-personal, true after personal consent.
        new MoPubAds().initialize(app, false);
        assertFalse(MoPub.shouldAllowLegitimateInterest());

        ConsentState personal = new ConsentState();
        personal.status = ConsentStatus.PERSONAL_CONSENT;
        ConsentStore.getInstance().setState(personal);
        assertTrue(InterestConsent.isLegitimateInterest());
        new MoPubAds().initialize(app, false);
        assertTrue(MoPub.shouldAllowLegitimateInterest());
    }

    @Test
    public void noConsentShowsRetryWhichAsksAgainAndExitWhichFinishes() {
        ConsentActivity activity = start();
        // Cancelling the dialog counts as no consent: NO_CONSENT is stored and a "GDPR Consent
        // Needed" alert follows.
        dialog(activity).cancel();
        idle();
        assertEquals(ConsentStatus.NO_CONSENT, ConsentStore.getInstance().getState().status);
        AlertDialog needed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GDPR Consent Needed",
                ((TextView) needed.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Retry resets the status to UNKNOWN and asks again; that dialog is cancelled too, so the
        // alert comes back for Exit.
        needed.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Retry
        idle();
        assertEquals(ConsentStatus.UNKNOWN, ConsentStore.getInstance().getState().status);
        dialog(activity).cancel();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Exit
        idle();
        assertTrue(activity.isFinishing());
        // The callback never ran, because consent was never given.
        assertTrue(calls.isEmpty());
    }

    /**
     * The callback is set on the activity before setup, so it is in place when onCreate shows the
     * dialog.
     */
    private ConsentActivity start() {
        ActivityController<ConsentActivity> controller = Robolectric.buildActivity(ConsentActivity.class);
        controller.get().consentCallback = () -> calls.add("ready");
        controller.setup();
        idle();
        return controller.get();
    }

    /**
     * The dialog fragment is found by its class name as tag.
     */
    private static AlertDialog dialog(ConsentActivity activity) {
        GDPRDialogFragment fragment = (GDPRDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GDPRDialogFragment.class.getName());
        return (AlertDialog) fragment.getDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
