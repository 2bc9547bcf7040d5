/*
 * Immutable holder of an ad session's impression owner, set at construction.
 */
package omid.adsession;

public final class SessionConfiguration {

  public final ImpressionOwner impressionOwner;

  public SessionConfiguration(ImpressionOwner impressionOwner) {
    this.impressionOwner = impressionOwner;
  }
}
