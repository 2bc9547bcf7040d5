/*
 * Checks that the web view activity loads the "url" extra. Followed links stay in its own WebView:
 * shouldOverrideUrlLoading returns true and the activity loads the link itself. The finished
 * page's title is copied to the toolbar. Without the extra, the activity toasts and finishes.
 */
package com.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends TestSupport {

    @Test
    public void loadsTheUrlAndKeepsLinksInside() {
        Intent intent = new Intent(TestSupport.app(), WebViewActivity.class).putExtra("url", "https://mail.example/");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://mail.example/", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://mail.example/inbox"));
        assertEquals("https://mail.example/inbox", shadowOf(web.webView).getLastLoadedUrl());
        // Gives the page a fixed title. The toolbar then shows "Inbox", which is read from the
        // page passed to onPageFinished.
        WebView page = new WebView(web) {
            @Override
            public String getTitle() {
                return "Inbox";
            }
        };
        shadowOf(web.webView).getWebViewClient().onPageFinished(page, "https://mail.example/inbox");
        assertEquals("Inbox", web.toolbar.getTitle().toString());
        assertFalse(web.isFinishing());
    }

    @Test
    public void withoutUrlItToastsAndFinishes() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("URL not passed", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }
}
