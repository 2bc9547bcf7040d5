package omid.adsession;

/**
 * The party that reports an ad session's impression.
 */
public enum ImpressionOwner {
  /**
   * The only constant, so a set owner is always NATIVE.
   */
  NATIVE
}
