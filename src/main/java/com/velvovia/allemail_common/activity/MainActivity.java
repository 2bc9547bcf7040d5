/*
 * Hosts the home screen: a tabbed ViewPager backed by HomePagerAdapter, a toolbar with share and
 * remove-ads menu items, and banner, native and interstitial ad slots run through the AdManager
 * singleton. onCreate registers the activity with AdManager, builds the pager and toolbar, renders
 * a preloaded banner and, after 1.5 seconds, requests an interstitial whose callback hides a
 * full-screen overlay. The launching intent (on each resume) and later intents (through
 * onNewIntent) both pass through handleIntent. handleIntent either acts on the intent's action or
 * runs a follow-up callable that requests another interstitial. The back button opens an exit
 * dialog with a native ad instead of finishing the activity.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrerix.allemaillogin.R;

import app.ads.mediation.AdManager;
import app.ads.mediation.ExitCancelClickListener;
import app.ads.mediation.ExitConfirmClickListener;

import app.analytics.AnalyticsTracker;
import app.home.HomePagerAdapter;
import app.links.ExternalLinks;
import app.splash.NewIntentCallback;
import app.splash.ResumeCallback;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class MainActivity extends AppCompatActivity {

    public static String TAG = MainActivity.class.getSimpleName();
    public Toolbar toolbar;
    public HomePagerAdapter pagerAdapter;
    public SharedPreferences preferences;
    public AlertDialog exitDialog;


    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        AdManager adManager = AdManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        // The params map is empty, so the event is logged with no extra fields.
        AnalyticsTracker.getInstance().logEvent("exit_dialog_shown", params);
        AdManager.log(AdManager.logTag, "showExitDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.exit_dialog, null));
        // The dialog is kept on the shared AdManager rather than in this activity's exitDialog
        // field, and the confirm and cancel listeners below are given that same AdManager.
        adManager.exitDialog = builder.create();
        // show() must come before the findViewById calls, because an AlertDialog only builds its
        // content views once it is shown, and the lookups would return null before that.
        adManager.exitDialog.show();
        View nativeAdView = adManager.exitDialog.findViewById(R.id.rootNativeAdView);
        // A missing ad container is only logged, and renderPreloadedNative is still called with
        // the null view.
        if (nativeAdView == null) {
            AdManager.log(AdManager.logTag, "rootNativeAdView is null");
        }
        // Slot 0 is the native slot SplashActivity preloads (its DEFAULT_VALUE).
        adManager.renderPreloadedNative(0, this, nativeAdView);
        // These lookups are not null-checked, so the exit_dialog layout must contain
        // btn_disconnect and btn_cancel, or a NullPointerException is thrown.
        adManager.exitDialog.findViewById(R.id.btn_disconnect).setOnClickListener(new ExitConfirmClickListener(adManager, this));
        adManager.exitDialog.findViewById(R.id.btn_cancel).setOnClickListener(new ExitCancelClickListener(adManager));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().setActivity(this);

        setContentView(R.layout.activity_main_new);

        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first.
        tabLayout.setupWithViewPager(viewPager);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // two lines must keep their order.
        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Banner slot 0 is the one SplashActivity preloads.
        AdManager.getInstance().renderPreloadedBanner(0, this, findViewById(R.id.rootAdView));
        // The overlay is hidden only inside the callable handed to requestInterstitial, so it
        // stays visible until AdManager invokes that callable, at the earliest 1500 ms after
        // onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hide the overlay");
                AdManager.getInstance().requestInterstitial(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        findViewById(R.id.overlay).setVisibility(View.GONE);
                        return null;
                    }
                }, true, "");
            }
        }, 1500);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        builder.setView(view);
        exitDialog = builder.create();
        exitDialog.hide();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both branches still fall through to super, and its result is returned.
        if (id == R.id.menu_share) {

            ExternalLinks.shareApp(getApplicationContext());
        } else if (id == R.id.menu_remove_ads) {

            // Opens the store page of a fixed, separate package name, not this app's own
            // getPackageName().
            ExternalLinks.openPlayStore(this, "com.spiraldev.promail");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts on an intent only when it has an action and no "consumed" extra; otherwise, and for
     * unknown actions, only after runs. Example: a launcher intent with action MAIN hits default
     * and runs after, and the activity's intent is then marked. On the next onResume the else
     * branch runs after alone. Any exception is caught and logged, so a throw before after.call
     * means that callable never runs.
     */
    public void handleIntent(Intent intent, Callable<Void> after) {
        Log.i(TAG, "handle intent");
        try {
            String action = intent.getAction();
            // Only whether the extra is present counts; its value is never read.
            Boolean intentConsumed = intent.hasExtra("consumed");

            Log.i(TAG, "action = " + action);
            if (action != null && !intentConsumed) {
                Log.w(TAG, "intent - " + action);
                // For the callers in this class, the named cases below do not call after, so no
                // follow-up interstitial is requested for them.
                switch (action) {
                    case Intent.ACTION_VIEW:
                        Uri data = intent.getData();
                        if (data != null) {
                            // The whole URI string, scheme included, is passed on.
                            String path = data.toString();
                            Log.w(TAG, "path = " + path);
                            pagerAdapter.homeFragment.openApp(path);
                        }
                        break;
                    case "update-app":
                        ExternalLinks.openPlayStore(getApplicationContext(), getPackageName());
                        break;
                    case "rate-us":
                        break;
                    case "open-url":
                        // A null url fails isNetworkUrl and is ignored. A null getExtras() throws
                        // and ends in the catch block, skipping the consumed mark.
                        String url = intent.getExtras().getString("url");
                        if (URLUtil.isNetworkUrl(url)) {
                            pagerAdapter.homeFragment.openApp(url);
                        }
                        break;
                    case "intent":
                        // The string extra is parsed as a URI and opened as a browsable VIEW
                        // intent. Clearing the component and selector leaves the system to resolve
                        // the target from the URI and category alone.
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
            Log.e(TAG, "handle intent failed", e);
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
        // The no-op callback is passed with the flag false, where every other request in this
        // class passes true.
        AdManager.getInstance().requestInterstitial(new Callable() {
            @Override
            public Object call() throws Exception {
                return null;
            }
        }, false, "on destroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        // onNewIntent does not update getIntent() here, so the onResume that follows still checks
        // the launching intent, not this one.
        handleIntent(intent, new AfterNewIntent());
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        // Runs on every resume; the consumed extra stops the launching intent from being acted on
        // twice.
        handleIntent(getIntent(), new AfterResume());
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class AfterNewIntent implements Callable {
        @Override
        public Object call() throws Exception {
            // The this passed to NewIntentCallback is this Callable instance, not the activity.
            AdManager.getInstance().requestInterstitial(new NewIntentCallback(this), true, "on new intent");
            return null;
        }
    }

    /**
     * Same pattern as AfterNewIntent, but it uses a ResumeCallback and the "on resume" label, and
     * it is used from onResume.
     */
    public class AfterResume implements Callable {
        @Override
        public Object call() throws Exception {
            AdManager.getInstance().requestInterstitial(new ResumeCallback(this), true, "on resume");
            return null;
        }
    }
}
