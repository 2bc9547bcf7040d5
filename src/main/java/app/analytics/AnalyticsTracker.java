package app.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Records analytics events and exceptions. The analytics service is not part of this build, so
 * they go to the log.
 */
public class AnalyticsTracker {
    public static String TAG = "AnalyticsTracker";
    public static AnalyticsTracker instance;

    public static AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    /**
     * debug is ignored; only the package and activity class names are logged.
     */
    public void start(Context context, Class<?> activityClass, boolean debug) {
        Log.i(TAG, "start, package = " + context.getPackageName() + ", activity = " + activityClass.getName());
    }

    /**
     * params is logged through its toString; a null map prints as null.
     */
    public void logEvent(String name, Map<String, String> params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    /**
     * Logged under this class's TAG, with the caller's tag in the message.
     */
    public void logException(String tag, Exception exception) {
        Log.e(TAG, "exception in " + tag, exception);
    }
}
