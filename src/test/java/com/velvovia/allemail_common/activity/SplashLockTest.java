/*
 * Covers the splash flow from consent through the optional locks to the main screen. Without
 * stored consent the splash shows the GDPR dialog. With consent, timed steps on the main looper
 * lead to the interstitial and MainActivity. With "password_enabled" set, they lead instead to the
 * PIN lock or a fingerprint prompt, depending on what the fingerprint manager reports. Looper time
 * is advanced through idle, and started activities are read and launched with the TestSupport
 * helpers.
 */
package com.velvovia.allemail_common.activity;

import static app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.torrerix.allemaillogin.R;

import org.junit.Test;

import app.TestSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import app.consent.dialog.GDPRDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashLockTest extends TestSupport {

    /**
     * Builds and fully sets up a fresh splash. Its delayed steps do not run until the looper is
     * idled.
     */
    SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void consentAnsweredInTheDialogRunsTheSplash() {
        SplashActivity splash = splash();
        // The consent dialog is looked up by its fragment's class name as the tag. Accepting it
        // and idling 1 s leaves the retry button with a click listener, which shows the splash
        // went on past consent.
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag(GDPRDialogFragment.class.getName());
        assertNotNull(dialog);
        ((androidx.appcompat.app.AlertDialog) ((GDPRDialogFragment) dialog).getDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertTrue(splash.retryButton.hasOnClickListeners());
    }

    @Test
    public void splashOpensMainAfterTheInterstitial() {
        giveConsent();
        SplashActivity splash = splash();
        // Idles through the summed delays. Closing the fake interstitial then starts MainActivity
        // and finishes the splash.
        idle(1000 + 3000 + 4000);
        closeFakeInter();
        start(MainActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pinIsSetThenChecked() {
        giveConsent();
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("password_enabled", true).apply();
        SplashActivity splash = splash();
        // With the lock preference on and no fingerprint hardware set up, the splash hands off to
        // PinLockActivity and finishes without showing an interstitial.
        idle(1000 + 3000);
        assertTrue(splash.isFinishing());
        PinLockActivity lock = start(PinLockActivity.class, nextStarted());
        assertEquals(app().getString(R.string.set_password_msg), lock.messageView.getText().toString());
        // split("") on "1234" gives four one-digit strings, pressed in turn. The first complete
        // PIN is stored as LOGIN_PIN and MainActivity is started.
        for (String key : "1234".split("")) lock.pinLockView.press(key);
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(app()).getString("LOGIN_PIN", null));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second lock finds the stored PIN and asks for it. A wrong PIN shows the error, clears
        // the entry and starts nothing, and back is ignored. The correct PIN then finishes the
        // lock and opens MainActivity.
        lock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        assertEquals(app().getString(R.string.enter_password_msg), lock.messageView.getText().toString());
        for (String key : "1235".split("")) lock.pinLockView.press(key);
        assertEquals(app().getString(R.string.wrong_password_msg), lock.messageView.getText().toString());
        assertEquals("", lock.pinLockView.pin);
        assertNull(nextStarted());
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        for (String key : "1234".split("")) lock.pinLockView.press(key);
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fingerprintSuccessOpensMainAndCancelOffersRetry() {
        // The shadow reports hardware and one enrolled fingerprint, so the splash shows a
        // fingerprint prompt instead of the PIN screen.
        FingerprintManager fm = (FingerprintManager) app().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager reader = Shadow.extract(fm);
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        giveConsent();
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("password_enabled", true).apply();
        SplashActivity splash = splash();
        idle(1000 + 3000);
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Cancelling the prompt shows the retry button, and retrying hides it again. A successful
        // scan then leads through the interstitial to MainActivity.
        prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(View.VISIBLE, splash.retryButton.getVisibility());

        splash.retryButton.performClick();
        assertEquals(View.GONE, splash.retryButton.getVisibility());
        reader.authenticationSucceeds();
        idle(4000);
        closeFakeInter();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
