/*
 * Drives AdManager under Robolectric, where the static fill flags on the network classes decide
 * whether a load succeeds. With no fill, a request falls through the network order to the fake
 * interstitial; with fill, the filled network serves. setUp nulls every shared singleton and the
 * consent store, then re-initialises consent and the manager against a new activity. Work the
 * manager posts to the main looper only runs when idle() drains it, so most requests are followed
 * by idle() before their results are checked.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.FakeInterActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.common.MoPub;
import com.torrerix.allemaillogin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.ads.CallableManager;
import app.ads.facebook.FacebookAdManager;
import app.ads.mediation2.AdManagerAds;
import app.ads.mediation2.AdMobAds;
import app.ads.mopub.MoPubAds;
import app.consent.dialog.ConsentStore;
import app.gdpr.InterestConsent;

/** The interstitial queue and the waterfall of banners and natives over the four networks. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Application app;
    private AppCompatActivity activity;
    private AdManager manager;
    private final List<String> calls = new ArrayList<>();
    /**
     * Each run appends one entry, so the size of calls counts how often the queued step ran.
     */
    private final Callable<Void> callback = () -> {
        calls.add("run");
        return null;
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AudienceNetworkAds.fill = false;
        MoPub.fill = false;
        f.h.a.a.e_2.fill = false;
        // With the static instances nulled, getInstance builds new ones, so lastInterstitialTime,
        // interOnScreen and queued callables from an earlier test do not carry over.
        AdManager.instance = null;
        FacebookAdManager.instance = null;
        MoPubAds.instance = null;
        AdMobAds.instance = null;
        AdManagerAds.instance = null;
        CallableManager.instance = null;
        ConsentStore.instance = null;
        // Fixes the fall-through order the tests depend on: FAN first, then MOPUB.
        AdManager.networkOrder = Arrays.asList("FAN", "MOPUB");
        InterestConsent.getInstance().init(app, false);
        manager = AdManager.getInstance();
        manager.init(app, false);
        // The manager starts and renders ads from this activity.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager.setActivity(activity);
        idle();
    }

    @Test
    public void noFillFallsThroughFanAndMopubToTheFakeInterstitialWhoseCloseRunsTheCallback() {
        manager.setPlaceholder("Mail", new ColorDrawable(0xFF0000FF), android.R.color.black);
        manager.requestInterstitial(callback, true, "test");
        idle();

        // Neither network filled, so the request ends by starting FakeInterActivity; the callback
        // waits for that screen to close.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FakeInterActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(calls.isEmpty());

        FakeInterActivity fake = Robolectric.buildActivity(FakeInterActivity.class, started).setup().get();
        // The title is the "Mail" text given to setPlaceholder above.
        assertEquals("Mail", ((TextView) fake.findViewById(R.id.fake_inter_title)).getText().toString());
        fake.findViewById(R.id.fake_inter_close).performClick();
        assertEquals(1, calls.size());
        assertTrue(fake.isFinishing());
    }

    @Test
    public void interstitialQueueShowsOncePerIntervalUnlessSkippedAndNotWithAdsOff() {
        AudienceNetworkAds.fill = true;
        // Slot 0 is preloaded from FAN, which fills, so the next request shows a real ad rather
        // than the fake one.
        manager.loadInter(0, "test");
        idle();
        manager.requestInterstitial(callback, true, "first");
        idle();
        // shown and dismissed: the callback ran and the interval starts now
        assertEquals(1, calls.size());
        assertTrue(manager.lastInterstitialTime > 0);
        assertFalse(manager.interOnScreen);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The interval has not passed since the ad above, so the callback runs at once without
        // idle() and nothing is started.
        manager.requestInterstitial(callback, true, "inside the interval");
        assertEquals(2, calls.size());
        assertNull(shadowOf(app).getNextStartedActivity());

        // interval skipped: the shown ad is spent, so the fake one comes and the callback waits
        manager.requestInterstitial(callback, false, "interval skipped");
        assertEquals(2, calls.size());
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // Drops the callback still waiting for the fake interstitial to close, so it cannot add to
        // the count in the ads-off step.
        CallableManager.getInstance().callables.clear();

        // With ads_enabled false the callback runs at once even though lastInterstitialTime is
        // reset to 0, which would otherwise allow an ad.
        manager.context = adsOff(app);
        manager.lastInterstitialTime = 0;
        manager.requestInterstitial(callback, true, "ads off");
        assertEquals(3, calls.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void filledBannerIsRenderedAndTheShimmerStopped() {
        AudienceNetworkAds.fill = true;
        manager.preloadBanner(0, activity);
        idle();
        View slot = slot();
        // The filled FAN banner writes its placement name into native_ad_title, which is how the
        // test tells which network served.
        manager.renderPreloadedBanner(0, activity, slot);
        idle();

        assertEquals("fan-banner-placement", text(slot, R.id.native_ad_title));
        assertEquals(View.VISIBLE, slot.findViewById(R.id.banner_container).getVisibility());
        assertShimmerStopped(slot);
    }

    @Test
    public void preloadFailureMovesToTheNextNetworkWhoseNativeIsRendered() {
        // FAN has no fill and MoPub does, so FAN's preload fails and the waterfall moves on to
        // MOPUB.
        MoPub.fill = true;
        manager.preloadNative(0, activity);
        idle();
        View slot = slot();
        manager.renderPreloadedNative(0, activity, slot);
        idle();

        assertEquals("mopub-native-unit", text(slot, R.id.native_title));
        assertEquals(View.VISIBLE, slot.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertShimmerStopped(slot);

        // The banner request follows the same order and is also served by MoPub.
        manager.preloadBanner(0, activity);
        idle();
        View banner = slot();
        manager.renderPreloadedBanner(0, activity, banner);
        idle();
        assertEquals("mopub-banner-unit", text(banner, R.id.native_title));
    }

    @Test
    public void naPlacementIsSkipped() {
        AudienceNetworkAds.fill = true;
        // FAN_BKP is tried first, yet the banner shown carries FAN's placement, so that entry is
        // passed over.
        AdManager.networkOrder = Arrays.asList("FAN_BKP", "FAN");
        View slot = slot();
        manager.loadBanner(activity, slot, 0);
        idle();

        assertEquals("fan-banner-placement", text(slot, R.id.native_ad_title));
        assertShimmerStopped(slot);
    }

    /**
     * Inflates layout_ads_control without attaching it, then adds it to the content view, so the
     * slot is part of the activity's view tree while ads are rendered into it.
     */
    private View slot() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View slot = activity.getLayoutInflater().inflate(R.layout.layout_ads_control, content, false);
        content.addView(slot);
        return slot;
    }

    private static String text(View slot, int id) {
        return ((TextView) slot.findViewById(id)).getText().toString();
    }

    /**
     * A stopped shimmer is both hidden and no longer animating; checking only visibility would
     * miss a shimmer still running.
     */
    private static void assertShimmerStopped(View slot) {
        ShimmerFrameLayout shimmer = slot.findViewById(R.id.shimmer_container);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
    }

    /** The application with ads_enabled false. */
    private static Context adsOff(Application app) {
        Resources base = app.getResources();
        // Overrides getBoolean so ads_enabled reads false; the && short-circuits, so super is
        // consulted only for other ids.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                return id != R.bool.ads_enabled && super.getBoolean(id);
            }
        };
        // Wraps the application so that only its resources differ; it is assigned to
        // manager.context in the interval test.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    /**
     * Runs the tasks due on the main looper now; delayed tasks need the clock to be advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
