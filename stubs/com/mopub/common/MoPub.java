// Stand-in for the MoPub SDK (not served): initialising completes; requests answer no fill unless a
// test sets MoPub.fill; a filled ad names its ad unit and reports its events to the given listeners.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    /** Set by a test to make every request of this network fill. */
    public static boolean fill;

    private static SdkConfiguration configuration;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        post(listener::onInitializationFinished);
    }

    /** The legitimate-interest answer of the configuration the SDK was last initialised with. */
    public static boolean shouldAllowLegitimateInterest() {
        return configuration != null && configuration.legitimateInterestAllowed;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
