package app.qrcode.matrix;

/**
 * Keeps both arrays as given without copying them, so later writes to either array show through.
 */
public final class ByteArrayPair {
  public final byte[] first;
  public final byte[] second;

  public ByteArrayPair(final byte[] arr1, final byte[] arr2) {
    first = arr1;
    second = arr2;
  }
}
