/*
 * Shows the page whose address arrives in the "url" extra in a WebView with JavaScript enabled.
 * Link clicks stay in that same view, and each finished page's title goes into the toolbar.
 * Without an address, the activity shows a toast and closes.
 */
package com.web;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.torrerix.allemaillogin.R;

import toast.Toaster;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.mediation.AdManager;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().setActivity(this);
        setContentView(R.layout.webview);
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, and url is then null too,
        // which is handled below.
        String url = extras != null ? extras.getString("url") : null;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Code to open links inside the webview

        webView = findViewById(R.id.webViewElement);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is read once each page finishes, so every link followed inside the
                // view updates the toolbar.
                toolbar.setTitle(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loading the url into this same view keeps navigation inside
                // the WebView.
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            Toaster.negative(getApplicationContext(), "URL not passed").show();
            // finish() only schedules the close, so onCreate still returns normally after it.
            finish(); // back
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home id comes from the up arrow enabled on the action bar above, and it behaves like
        // the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
