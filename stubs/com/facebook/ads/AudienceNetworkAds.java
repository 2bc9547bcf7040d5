// Stand-in for the Audience Network SDK (not served): initialising completes; loads answer no fill
// unless a test sets AudienceNetworkAds.fill; a filled ad names its placement and reports its events.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    /** Set by a test to make every load of this network fill. */
    public static boolean fill;

    /** The application the SDK was initialised in, so a new application starts uninitialised. */
    static Context initializedIn;

    public static boolean isInitialized(Context context) {
        return initializedIn != null && initializedIn == context.getApplicationContext();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    public static class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initializedIn = context.getApplicationContext();
            post(() -> {
                if (listener != null)
                    listener.onInitialized(new InitResult("Initialized"));
            });
        }
    }
}
