/*
 * Starts the app's shared services once per process and keeps them for the rest of the code.
 * onCreate publishes the instance and reads the default preferences. It then sets up consent, ads,
 * notifications and analytics in that order, and shows the pinned notification when its preference
 * is on. Last, it picks a fingerprint authenticator by API level, opens the account store and
 * schedules a unique periodic background job. Other classes reach this state through getInstance()
 * and the static fingerprintManager, so both are only usable after onCreate has run.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.velvovia.allemail_common.activity.MainActivity;
import com.velvovia.allemail_common.activity.SplashActivity;
import com.velvovia.allemail_common.app.HelixDevWorker;
import com.torrerix.allemaillogin.R;

import app.ads.mediation.AdManager;
import app.analytics.AnalyticsTracker;
import app.data.AccountStore;
import app.gdpr.InterestConsent;
import app.notifications.NotificationHelper;
import fingerprint.CryptoBuilder;
import fingerprint.CryptoFactory;
import fingerprint.CryptoObjectHelper;
import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintImpl;
import fingerprint.FingerprintMock;
import fingerprint.crypto.Decryptor;
import fingerprint.crypto.Encryptor;

import java.util.concurrent.TimeUnit;

public class EmailApplication extends Application implements Configuration.Provider {
    /**
     * Returns the object set in onCreate; it is null until the framework has created the
     * application.
     */
    public static synchronized EmailApplication getInstance() {
        return instance;
    }

    public static EmailApplication instance;
    public SharedPreferences prefs;
    /**
     * Static so screens can reach it without the application object; both branches in onCreate
     * assign it, either the real authenticator or the mock.
     */
    public static FingerprintAuthenticator fingerprintManager = null;
    public AccountStore store;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything called below that uses getInstance() already sees this
        // object.
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        InterestConsent.getInstance().init(this, false);
        AdManager.getInstance().init(getApplicationContext(), false);
        AdManager.getInstance().setPlaceholder(getResources().getString(R.string.app_name),
                getResources().getDrawable(R.drawable.icon), R.color.colorBluePrimary);


        /*initialize NotificationHelper*/
        Context context = getApplicationContext();
        // Must run before showFixedNotification below, which posts through this helper.
        NotificationHelper.getInstance().initialize(context, R.drawable.icon);

        AnalyticsTracker.getInstance().start(getApplicationContext(), MainActivity.class,
                false);

        // The preference defaults to true, so on a fresh install the pinned notification is shown;
        // SettingsFragment toggles the same key.
        if(prefs.getBoolean(getResources().getString(R.string.fixed_notification_enabled), true)) {
            showFixedNotification();
        }

        /*fingerprint authenticator*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Real fingerprint support needs API 23 (M); older devices get the mock so the field
            // is still filled.
            Encryptor mEncryptor = new Encryptor();
            Decryptor mDecryptor = new Decryptor(context);
            CryptoObjectHelper mCryptoObjectHelper = new CryptoObjectHelper(new CryptoFactory(mDecryptor, null, null));
            CryptoBuilder mBuilder = new CryptoBuilder(mEncryptor, null, null);
            fingerprintManager = new FingerprintImpl(context, mCryptoObjectHelper, mBuilder);
        } else {
            fingerprintManager = new FingerprintMock();
        }
        store = new AccountStore(getApplicationContext());
        // Posted, so it runs after start-up, once any content provider (WorkManager's initializer) is installed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // KEEP leaves a job already enqueued under this name untouched, so restarting the
                // app does not reset its schedule; 15 minutes is the shortest interval WorkManager
                // allows for periodic work.
                WorkManager.getInstance(EmailApplication.this).enqueueUniquePeriodicWork(HELIX_WORK,
                        ExistingPeriodicWorkPolicy.KEEP,
                        new PeriodicWorkRequest.Builder(HelixDevWorker.class, 15, TimeUnit.MINUTES).build());
            }
        });
    }

    public static final String HELIX_WORK = "helix-dev-worker";

    /**
     * Lets WorkManager start on demand where no initializer has run.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Posts the persistent notification that reopens the app through SplashActivity; it is called
     * at start-up and when the setting is switched on.
     */
    public void showFixedNotification(){
            String title = "All in one email app",
                    description = "Click here to open the app\n" +
                            "To remove this, open settings";
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                /*show notification*/
        NotificationHelper.getInstance().showNotification(title, description,
                    R.drawable.icon, intent, R.color.white, false, true,
                NotificationHelper.FIXED_NOTIFICATION_CODE);
    }
}
