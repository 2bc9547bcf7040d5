package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ads.FakeInterActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.torrerix.allemaillogin.R;

import org.junit.Before;
import org.robolectric.Robolectric;

import app.ads.mediation.AdManager;
import app.consent.dialog.ConsentState;
import app.consent.dialog.ConsentStatus;
import app.consent.dialog.ConsentStore;

/** What the app's tests share: the app, consent given, the next screen, the fake interstitial closed. */
public class TestSupport {
    /** The ad state outlives a test: no network fills, no interstitial on screen, none shown yet. */
    @Before
    public void freshAdState() {
        AudienceNetworkAds.fill = false;
        MoPub.fill = false;
        f.h.a.a.e_2.fill = false;
        AdManager.getInstance().interOnScreen = false;
        AdManager.getInstance().lastInterstitialTime = 0;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void giveConsent() {
        // A fresh state with only the status set; other fields keep their defaults.
        ConsentState state = new ConsentState();
        state.status = ConsentStatus.PERSONAL_CONSENT;
        ConsentStore.getInstance().setState(state);
    }

    /**
     * Each call consumes one started intent; with none left it returns null.
     */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails when the intent names another activity, before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** No network fills: the fake interstitial is up; closing it runs the queued step. */
    public static void closeFakeInter() {
        // With no activity started, nextStarted gives null and this throws.
        start(FakeInterActivity.class, nextStarted()).findViewById(R.id.fake_inter_close).performClick();
    }
}
