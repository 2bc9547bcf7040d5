/*
 * Extends ConsentActivity and preloads the slot-0 banner and native ads with the AdManager
 * singleton, and loads its interstitial. The callable stored in consentCallback wires the retry
 * button and posts a SplashOverlayRunnable after three seconds. startAuthentication hides that
 * button and asks the application's fingerprint manager to authenticate, with a SplashAuthListener
 * receiving the result.
 */
package com.velvovia.allemail_common.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.preference.PreferenceManager;

import com.torrerix.allemaillogin.R;

import fingerprint.FingerprintAuthenticator;

import app.ads.mediation.AdManager;

import app.core.EmailApplication;
import app.gdpr.ConsentActivity;
import app.splash.SplashAuthListener;
import app.splash.SplashButtonClickListener;
import app.splash.SplashOverlayRunnable;

import java.util.concurrent.Callable;

public class SplashActivity extends ConsentActivity {

    public String TAG = SplashActivity.class.getSimpleName();
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 1;
    public SharedPreferences preferences;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is assigned after super.onCreate, so code in ConsentActivity.onCreate that reads
        // consentCallback sees its earlier value.
        consentCallback = new Callable() {
            @Override
            public Object call() throws Exception {
                // The lookup finds the button only after setContentView below has run, so this
                // callable must not be called before then.
                retryButton = findViewById(R.id.retry_auth);

                retryButton.setOnClickListener(new SplashButtonClickListener(SplashActivity.this));

                new Handler(Looper.getMainLooper()).postDelayed(new SplashOverlayRunnable(SplashActivity.this), 3000);

                return null;
            }
        };
        AdManager.getInstance().setActivity(this);
        setContentView(R.layout.activity_splash);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        AdManager.getInstance().preloadBanner(DEFAULT_VALUE, this);
        AdManager.getInstance().preloadNative(DEFAULT_VALUE, this);
        AdManager.getInstance().loadInter(DEFAULT_VALUE, TAG);
    }

    public static void startAuthentication(final SplashActivity activity) {
        // retryButton is set only inside consentCallback, so this must run after that callable.
        activity.retryButton.setVisibility(View.GONE);
        FingerprintAuthenticator.Params authRequiredDialog = new FingerprintAuthenticator.Params(activity, "Authentication Required!", null, "Cancel", "Your data is protected", false, false, null);
        EmailApplication.fingerprintManager.authenticate(authRequiredDialog, new SplashAuthListener(activity));
    }

}
