/*
 * Static messaging state shared across the code. isMessagingReady gates work on the initialized
 * flag, logging an error and returning false until something sets it true.
 */
package app.messaging;

import android.util.Log;

import app.Logger;
import core.MarketingModule;

public final class MessagingConfig {
    public static MarketingModule module;
    public static int iconResId = -1;
    public static int colorResId = -1;
    public static boolean initialized;
    public static String token;

    public static boolean isMessagingReady() {
        if (!initialized) {
            Logger.log(Log.ERROR, "FlurryMessagingImpl", "Flurry Marketing must be initialized to use messaging! Make sure you've initialized Flurry with the Marketing module in the app application class.");
            return false;
        }
        return true;
    }
}
