package app.feedback;

/**
 * Log tag of the rate-us card.
 */
public class StringConstants {
    /**
     * Changing it changes the tag to filter the rate-us card's logs by.
     */
    public static String label = "RateUs";
}
