package omid;

/**
 * Holds the log level of the OMID library.
 */
public final class OmidLogger {

  public static int logLevel;

  private OmidLogger() {}
}
