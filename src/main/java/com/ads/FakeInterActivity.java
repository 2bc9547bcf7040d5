package com.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torrerix.allemaillogin.R;

import app.ads.mediation.AdManager;

/**
 * The app's own full-screen interstitial, started by AdManager when no network fills. It shows the
 * placeholder that AdManager.setPlaceholder keeps. Like a network interstitial, it is on screen
 * from its creation until it closes; closing it runs the queued callback.
 */
public class FakeInterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_inter);
        AdManager adManager = AdManager.getInstance();
        // Reported before the views are filled, matching a network interstitial shown from
        // creation.
        adManager.onInterShown();
        ((TextView) findViewById(R.id.fake_inter_title)).setText(adManager.placeholderTitle);
        ((ImageView) findViewById(R.id.fake_inter_icon)).setImageDrawable(adManager.placeholderIcon);
        // 0 means no colour resource was set; the layout's background stays.
        if (adManager.placeholderResId != 0)
            findViewById(R.id.fake_inter_root).setBackgroundColor(ContextCompat.getColor(this, adManager.placeholderResId));
        findViewById(R.id.fake_inter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes like the close button, so the callback still runs and the time is stamped.
        close();
    }

    /**
     * Stamps the interstitial time as a dismissed network interstitial does, runs the queued
     * callback, is no longer on screen and closes.
     */
    void close() {
        AdManager adManager = AdManager.getInstance();
        // Stamped before the callback, so code it runs already sees the new time.
        adManager.lastInterstitialTime = System.currentTimeMillis();
        adManager.runCallback();
        // Cleared after the callback, so the callback still sees the interstitial on screen.
        adManager.interOnScreen = false;
        finish();
    }
}
