/*
 * Checks the settings preferences by clicking them on the SettingsFragment held by MainActivity's
 * pager adapter and reading what follows: the started intent, a toast, a stored preference or the
 * fixed notification. setUp is a plain method rather than @Before, so each test calls it first,
 * after TestSupport's ad-state reset.
 */
package app.home;

import static app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.velvovia.allemail_common.activity.MainActivity;
import com.velvovia.allemail_common.activity.PinLockActivity;
import com.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.TestSupport;
import app.notifications.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends TestSupport {
    MainActivity main;
    SettingsFragment settings;

    void click(String key) {
        // Looks the preference up by key; performClick runs its click handling as a tap on the
        // screen would.
        Preference preference = settings.findPreference(key);
        preference.performClick();
    }

    void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = main.pagerAdapter.settingsFragment;
    }

    @Test
    public void links() {
        setUp();
        // Privacy policy and about-us open WebViewActivity with the page in the "url" extra;
        // pro_version opens the store page.
        click("privacy_policy");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app().getString(com.torrerix.allemaillogin.R.string.privacy_policy_url), web.getStringExtra("url"));
        click("setting_about_us");
        assertEquals("https://www.appmaker.example", nextStarted().getStringExtra("url"));
        click("pro_version");
        assertEquals("market://details?id=com.appmaker.promail", nextStarted().getDataString());
    }

    @Test
    public void passwordSwitch() {
        setUp();
        // With no PIN stored, turning protection on opens PinLockActivity to set one.
        click("password_enabled");
        assertEquals(PinLockActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With a PIN stored, the click turns protection off, removes LOGIN_PIN and shows a toast.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("LOGIN_PIN", "1234").apply();
        click("password_enabled");
        assertEquals("Password protection Disabled", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).contains("LOGIN_PIN"));

        // With fingerprint hardware and one enrolled fingerprint, the click turns protection on
        // directly, confirmed by a toast.
        ShadowFingerprintManager reader = Shadow.extract(app().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        click("password_enabled");
        assertEquals("Protection enabled!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationAndNotificationSwitches() {
        setUp();
        // Turning location on asks the activity for coarse location only; the second click turns
        // it off.
        click("location_enabled");
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        click("location_enabled");
        assertEquals("Location Disabled", ShadowToast.getTextOfLatestToast());

        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed notification is on after startup, so the first click removes it and the second
        // posts it again.
        click("fixed_notification_enabled");
        assertNull(shadowOf(notifications).getNotification(NotificationHelper.FIXED_NOTIFICATION_ID));
        click("fixed_notification_enabled");
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.FIXED_NOTIFICATION_ID));
    }
}
