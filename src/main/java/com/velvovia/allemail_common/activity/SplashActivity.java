package com.velvovia.allemail_common.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.torrerix.allemaillogin.R;

import d.x.j_2;

import e.a.a.i_2;

import app.ads.mediation.AdManager;

import app.base.BaseActivity;
import app.mail.core.auth.AuthManager;
import app.mail.core.ui.AuthResultCallback;
import app.mail.core.ui.DelayedAuthTask;
import app.mail.core.ui.RetryAuthClickListener;

import java.util.concurrent.Callable;

public class SplashActivity extends BaseActivity {

    public String TAG = SplashActivity.class.getSimpleName();
    public static final int DEFAULT_VALUE = 0;
    public SharedPreferences preferences;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onReady = new Callable() {
            @Override
            public Object call() throws Exception {
                retryButton = findViewById(R.id.retry_auth);

                retryButton.setOnClickListener(new RetryAuthClickListener(SplashActivity.this));

                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAuthTask(SplashActivity.this), 3000);

                return null;
            }
        };
        AdManager.getInstance().setActivity(this);
        setContentView(R.layout.activity_splash);

        AuthManager.initialize();

        preferences = j_2.a(getApplicationContext());

        AdManager.getInstance().preloadBanner(DEFAULT_VALUE, this);
        AdManager.getInstance().preloadNative(DEFAULT_VALUE, this);
        AdManager.getInstance().loadInter(DEFAULT_VALUE, TAG);
    }

    public static void showAuthRequiredDialog(final SplashActivity activity) {
        activity.retryButton.setVisibility(View.GONE);
        i_2.c_2 authRequiredDialog = new i_2.c_2(activity, "Authentication Required!", null, "Cancel", "Your data is protected", false, false, null);
        AuthManager.prompt.a(authRequiredDialog, new AuthResultCallback(activity));
    }

}
