package app.util;

/**
 * Builds log and error messages.
 */
public final class MessageBuilder {

  private MessageBuilder() {}

  /** Starts a message with the given text; append the rest and call toString. */
  public static StringBuilder of(String start) {
    return new StringBuilder(start);
  }

  public static String concat(String first, String second) {
    // Null arguments print as null, e.g. concat(null, "x") gives "nullx".
    return first + second;
  }
}
