// Stand-in for the Google Mobile Ads SDK's MobileAds (not served; loads answer no fill unless a test sets
// fill) and for FirebaseUI's preconditions (not served): E is the null check.
package f.h.a.a;

import android.content.Context;

import f.k.b.c.a.o;

public final class e_2 {
    /** Set by a test to make every Google (AdMob and Ad Manager) load fill. */
    public static boolean fill;

    public static o requestConfiguration;

    public static void Z(o configuration) {
        requestConfiguration = configuration;
    }

    /** Initialising completes at once. */
    public static void T(Context context, Object initializationListener) {
    }

    public static <T> T E(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
