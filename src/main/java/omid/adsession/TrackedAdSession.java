package omid.adsession;

/**
 * An ad session and where it stands: started, then finished.
 */
public final class TrackedAdSession {

  public final SessionConfiguration configuration;
  /**
   * Both flags start false and are only set from outside this class.
   */
  public boolean started;
  public boolean finished;

  public TrackedAdSession(SessionConfiguration configuration) {
    this.configuration = configuration;
  }
}
