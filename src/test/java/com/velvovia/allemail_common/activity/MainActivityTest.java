/*
 * Runs the main screen end to end. It checks the tabs, the banner container and toolbar title, the
 * overlay that stays until the first interstitial closes, and the menu items and incoming intents
 * that start activities. It also covers the exit dialog owned by AdManager. The TestSupport
 * helpers read the next started intent and drive the fake interstitial. The second test shows that
 * while a fake interstitial is on screen, advancing the clock starts nothing more.
 */
package com.velvovia.allemail_common.activity;

import static app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ads.FakeInterActivity;
import com.google.android.material.tabs.TabLayout;
import com.torrerix.allemaillogin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.TestSupport;
import app.ads.mediation.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    @Test
    public void mainScreenTabsBannerMenuIntentsAndExit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Settings", tabs.getTabAt(1).getText().toString());
        assertNotNull(main.findViewById(R.id.rootAdView).findViewById(R.id.banner_container));
        assertEquals("All Email Login", main.toolbar.getTitle().toString());

        // the overlay goes once the first interstitial is closed
        assertEquals(View.VISIBLE, main.findViewById(R.id.overlay).getVisibility());
        // Advances the main looper by 1.5 s, so delayed work posted during setup runs before the
        // interstitial is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        closeFakeInter();
        assertEquals(View.GONE, main.findViewById(R.id.overlay).getVisibility());

        shadowOf(main).clickMenuItem(R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        shadowOf(main).clickMenuItem(R.id.menu_remove_ads);
        // Remove-ads opens a store page for a fixed package, while the update-app intent below
        // uses this app's own package name.
        assertEquals("market://details?id=com.spiraldev.promail", nextStarted().getDataString());

        // newIntent delivers each action to the running activity. Every intent here results in
        // exactly one started activity, which nextStarted then reads.
        controller.newIntent(new Intent("update-app"));
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());
        controller.newIntent(new Intent("intent").putExtra("intent", "https://mail.example/x"));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://mail.example/x", view.getDataString());
        // inside the interstitial interval, a URL opens at once in a custom tab
        controller.newIntent(new Intent("open-url").putExtra("url", "https://mail.example/open"));
        // The custom-tab intent targets a fixed browser package and carries the URL as its data.
        Intent tab = nextStarted();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://mail.example/open", tab.getDataString());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mail.example/view")));
        assertEquals("https://mail.example/view", nextStarted().getDataString());
        // recreated (a rotation), the restored home tab still opens links
        main = controller.recreate().get();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mail.example/again")));
        assertEquals("https://mail.example/again", nextStarted().getDataString());

        // Back opens the exit dialog instead of finishing, and cancel closes it with the activity
        // still running. A second back followed by the disconnect button finishes the activity.
        main.onBackPressed();
        AdManager ads = AdManager.getInstance();
        assertTrue(ads.exitDialog.isShowing());
        ads.exitDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ads.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ads.exitDialog.findViewById(R.id.btn_disconnect).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fakeInterstitialOnScreenKeepsTheOverlayRequestFromStartingASecond() {
        // The first started intent is the fake interstitial. Launching it puts it on screen, so
        // the 1.5 s idle starts nothing further, and closing it hides the overlay.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        FakeInterActivity fake = start(FakeInterActivity.class, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(nextStarted());
        fake.findViewById(R.id.fake_inter_close).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.overlay).getVisibility());
    }
}
