// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.h.a.a;

import android.content.Context;

import f.k.b.c.a.o;

/** MobileAds: initialising completes at once. Also the services' null check. */
public class e_2 {
    /** Set by a test to make every Google (AdMob and Ad Manager) load fill. */
    public static boolean fill;

    public static o requestConfiguration;

    public static void Z(o configuration) {
        requestConfiguration = configuration;
    }

    public static void T(Context context, Object initializationListener) {
    }

    public static <T> T E(T reference, Object errorMessage) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
