/*
 * Value type for an ad's width and height; equality uses only the two numbers, and 320 by 50 gives
 * formatString "320x50".
 */
package app.ads2.internal;

/**
 * Width and height of an ad size, and its text form "WIDTHxHEIGHT".
 */
public final class AdSizeDelegate {

  public final int width;
  public final int height;
  public final String formatString;

  public AdSizeDelegate(int width, int height) {
    this.width = width;
    this.height = height;
    this.formatString = width + "x" + height;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AdSizeDelegate)) {
      return false;
    }
    AdSizeDelegate other = (AdSizeDelegate) obj;
    return width == other.width && height == other.height;
  }

  @Override
  public int hashCode() {
    // Different sizes can share a hash, e.g. 1x31 and 0x62 both give 62; equals still tells them
    // apart.
    return 31 * width + height;
  }
}
