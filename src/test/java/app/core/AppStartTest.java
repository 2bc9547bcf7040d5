/*
 * Checks what application startup sets up: Robolectric creates the manifest's application before
 * each test, so the app, ad network order, fingerprint manager, store, fixed notification and
 * background work already exist. One test reruns onCreate with the fixed notification turned off,
 * one fires the notification's cancel action, and one runs the worker directly.
 */
package app.core;

import static app.TestSupport.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.torrerix.allemaillogin.OrganizedMailApplicationRPDev;
import com.velvovia.allemail_common.activity.SplashActivity;
import com.velvovia.allemail_common.app.HelixDevWorker;

import org.junit.Test;

import app.TestSupport;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.ads.mediation.AdManager;
import app.notifications.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends TestSupport {
    /**
     * NotificationManager of the test application, whose shadow lists posted notifications by id.
     */
    NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startSetsUpTheAppAndSchedulesTheWorker() throws Exception {
        // The test application is this RPDev class, and EmailApplication.getInstance returns that
        // same object.
        assertTrue(app() instanceof OrganizedMailApplicationRPDev);
        assertSame(app(), EmailApplication.getInstance());
        assertEquals(Arrays.asList("FAN", "MOPUB"), AdManager.networkOrder);
        assertNotNull(EmailApplication.fingerprintManager);
        assertNotNull(EmailApplication.getInstance().store);
        // The fixed notification was posted during startup.
        assertNotNull(shadowOf(notifications()).getNotification(NotificationHelper.FIXED_NOTIFICATION_ID));

        // Draining the main looper lets the scheduled work register before its unique-work info is
        // read; exactly one entry under HELIX_WORK is expected.
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork(EmailApplication.HELIX_WORK).get();
        assertEquals(1, work.size());
    }

    @Test
    public void fixedNotificationIsNotShownWhenTurnedOff() {
        // Clears the startup notification and turns the preference off, so a second onCreate
        // posting nothing shows the preference is checked.
        notifications().cancelAll();
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("fixed_notification_enabled", false).apply();
        EmailApplication.getInstance().onCreate();
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void notificationOpensTheAppAndItsCancelActionTurnsItOff() throws Exception {
        // The notification's tap opens SplashActivity.
        Notification n = shadowOf(notifications()).getNotification(NotificationHelper.FIXED_NOTIFICATION_ID);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // The first action turns the notification off: after idling, the preference is false, a
        // toast confirms and the notification is gone.
        n.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("fixed_notification_enabled", true));
        assertEquals("Fixed notification disabled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(notifications()).getNotification(NotificationHelper.FIXED_NOTIFICATION_ID));
    }

    @Test
    public void workerSucceeds() {
        // WorkerParameters built by hand with empty input, no tags and Runnable::run as executor,
        // so doWork runs on the test thread outside WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), androidx.work.Data.EMPTY,
                Arrays.asList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new HelixDevWorker(app(), params).doWork());
    }
}
