package app.fobs;

/**
 * The home screen's local card (the app's own promotion).
 */
public class FobsConfig {
    /**
     * Log tag for local card events, such as FobsPlacement's click log.
     */
    public static String TAG = "Fobs";
}
