// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.d;

import android.util.Log;

/** The SDK's logger. */
public class a {
    public static final String TAG = "Ads";

    public static void q3(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void f3(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void V2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
