package app.ads2;

import app.ads2.internal.AdSizeDelegate;

/**
 * Immutable size value. Width, height and the text form live in AdSizeDelegate.
 */
@Deprecated
public final class AdSize {
  /** This class holds the size of a banner ad. */
  /** It represents a 320x50 banner ad. */
  public static final AdSize BANNER = new AdSize(320, 50);

  /* It represents a 300x250 medium rectangle ad. */
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

  /** It represents a full size (468x60) banner ad. */
  public static final AdSize FULL_BANNER = new AdSize(468, 60);

  /** It represents a 728x90 leaderboard ad. */
  public static final AdSize LEADERBOARD = new AdSize(728, 90);

  /** It represents a 160x600 wide skyscraper ad unit. */
  public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);

  /** It represents a smart banner, given as width -1 and height -2. */
  public static final AdSize SMART_BANNER = new AdSize(-1, -2);

  public final AdSizeDelegate delegate;

  /** Constructs a new instance with the given width and height. */
  public AdSize(int width, int height) {
    delegate = new AdSizeDelegate(width, height);
  }

  /** Returns this size as a String. */
  @Override
  public final String toString() {
    // The text comes from the delegate, not from the width and height passed in.
    return delegate.formatString;
  }

  /**
   * The given delegate is stored as is, so sizes built this way share it.
   */
  public AdSize(AdSizeDelegate delegate) {
    this.delegate = delegate;
  }

  /** Two sizes are equal when their delegates are equal. */
  @Override
  public final boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false.
    if (!(obj instanceof AdSize)) {
      return false;
    }

    AdSize other = (AdSize) obj;
    return delegate.equals(other.delegate);
  }

  /**
   * Uses the same delegate as equals, so equal sizes have equal hash codes.
   */
  @Override
  public final int hashCode() {
    return delegate.hashCode();
  }
}
