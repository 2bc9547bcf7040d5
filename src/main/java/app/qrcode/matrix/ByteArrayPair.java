/*
 * Holds two byte arrays exactly as given; neither is copied, so callers share them.
 */
package app.qrcode.matrix;

public final class ByteArrayPair {
  public final byte[] first;
  public final byte[] second;

  public ByteArrayPair(final byte[] first, final byte[] second) {
    this.first = first;
    this.second = second;
  }
}
