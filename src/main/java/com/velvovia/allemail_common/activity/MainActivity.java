package com.velvovia.allemail_common.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrerix.allemaillogin.R;

import d.b.c.i_2;
import d.b.c.j_2;

import app.ads.mediation.AdManager;
import app.ads.mediation.ExitCancelClickListener;
import app.ads.mediation.ExitConfirmClickListener;

import app.analytics.AnalyticsTracker;
import app.mail.core.auth.AuthManager;
import app.mail.core.ui.NewIntentCallback;
import app.mail.core.ui.ResumeCallback;
import app.mail.core.ui.main.adapter.TabsPagerAdapter;
import app.store.StoreLinks;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class MainActivity extends j_2 {

    public static String TAG = MainActivity.class.getSimpleName();
    public Toolbar toolbar;
    public TabsPagerAdapter pagerAdapter;
    public SharedPreferences preferences;
    public i_2 exitDialog;


    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        AdManager adManager = AdManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        AnalyticsTracker.getInstance().logEvent("exit_dialog_shown", params);
        AdManager.log(AdManager.TAG, "showExitDialog");
        i_2.a builder = new i_2.a(this);
        builder.d(getLayoutInflater().inflate(R.layout.exit_dialog, null));
        adManager.exitDialog = builder.a();
        adManager.exitDialog.show();
        View nativeAdView = adManager.exitDialog.findViewById(R.id.rootNativeAdView);
        if (nativeAdView == null) {
            AdManager.log(AdManager.TAG, "rootNativeAdView is null");
        }
        adManager.renderPreloadedNative(0, this, nativeAdView);
        adManager.exitDialog.findViewById(R.id.btn_disconnect).setOnClickListener(new ExitConfirmClickListener(adManager, this));
        adManager.exitDialog.findViewById(R.id.btn_cancel).setOnClickListener(new ExitCancelClickListener(adManager));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().setActivity(this);

        setContentView(R.layout.activity_main_new);

        pagerAdapter = new TabsPagerAdapter(this, J());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        AuthManager.initialize();

        preferences = d.x.j_2.a(getApplicationContext());
        preferences.edit();

        toolbar = findViewById(R.id.toolbar);
        N().x(toolbar);
        O().p(R.string.app_name);
        O().n(true);

        AdManager.getInstance().renderPreloadedBanner(0, this, findViewById(R.id.rootAdView));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hide the overlay");
                AdManager.getInstance().showInterstitialWithReason(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        findViewById(R.id.overlay).setVisibility(View.GONE);
                        return null;
                    }
                }, true, "");
            }
        }, 1500);

        i_2.a builder = new i_2.a(this);
        View view = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        builder.d(view);
        exitDialog = builder.a();
        exitDialog.hide();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_share) {

            StoreLinks.shareApp(getApplicationContext());
        } else if (id == R.id.menu_remove_ads) {

            StoreLinks.openStorePage(this, "com.spiraldev.promail");
        }
        return super.onOptionsItemSelected(item);
    }

    public void handleIntent(Intent intent, Callable<Void> after) {
        Log.i(TAG, "handle intent");
        try {
            String action = intent.getAction();
            Boolean intentConsumed = intent.hasExtra("consumed");

            Log.i(TAG, "action = " + action);
            if (action != null && !intentConsumed) {
                Log.w(TAG, "intent - " + action);
                switch (action) {
                    case Intent.ACTION_VIEW:
                        Uri data = intent.getData();
                        if (data != null) {
                            String path = data.toString();
                            Log.w(TAG, "path = " + path);
                            pagerAdapter.host.openPath(path);
                        }
                        break;
                    case "update-app":
                        StoreLinks.openStorePage(getApplicationContext(), getPackageName());
                        break;
                    case "rate-us":
                        break;
                    case "open-url":
                        String url = intent.getExtras().getString("url");
                        if (URLUtil.isNetworkUrl(url)) {
                            pagerAdapter.host.openUrl(url);
                        }
                        break;
                    case "intent":
                        Intent adIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getExtras().getString("intent")));
                        adIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        adIntent.setComponent(null);
                        adIntent.setSelector(null);
                        adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(adIntent);
                        break;
                    default:
                        after.call();
                }
                // mark the activity's intent so it is not handled again
                getIntent().putExtra("consumed", true);
            } else {
                after.call();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, "onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.homescreen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().showInterstitialWithReason(new Callable() {
            @Override
            public Object call() throws Exception {
                return null;
            }
        }, false, "on destroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        handleIntent(intent, new Callable() {
            @Override
            public Object call() throws Exception {
                AdManager.getInstance().showInterstitialWithReason(new NewIntentCallback(this), true, "on new intent");
                return null;
            }
        });
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        handleIntent(getIntent(), new Callable() {
            @Override
            public Object call() throws Exception {
                AdManager.getInstance().showInterstitialWithReason(new ResumeCallback(this), true, "on resume");
                return null;
            }
        });
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
