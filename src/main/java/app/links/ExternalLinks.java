package app.links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.web.WebViewActivity;

/**
 * Links out of the app: the store page, sharing the app and opening a URL.
 */
public class ExternalLinks {
    /**
     * Ends with the id parameter, so callers append the package name directly.
     */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, playStoreUrl + context.getPackageName());
        Intent chooser = Intent.createChooser(share, "Share via");
        // NEW_TASK lets a non-activity context start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void openPlayStore(Context context, String packageName) {
        // The market scheme opens the store app; without one, the catch below uses the web page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app: the store page in a browser
            openUrl(context, playStoreUrl + packageName, false);
        }
    }

    /**
     * @param inApp true opens the URL in WebViewActivity, false in a browser
     */
    public static void openUrl(Context context, String url, boolean inApp) {
        // The URL travels in the url extra for WebViewActivity; otherwise Uri.parse feeds a plain
        // view intent.
        Intent intent = inApp ? new Intent(context, WebViewActivity.class).putExtra("url", url)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
