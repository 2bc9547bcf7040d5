/*
 * Writes one message to the Android log under the given priority and tag.
 */
package app;

import android.util.Log;

public final class Logger {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
