/*
 * Grid of bytes addressed as (x, y) but stored row by row, so every accessor indexes bytes[y][x].
 */
package app.qrcode.matrix;

public final class ByteMatrix {
  public final byte[][] bytes;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return bytes[y][x];
  }

  /**
   * The int is narrowed to a byte, so only its low eight bits are kept; 257 is stored as 1.
   */
  public void set(int x, int y, int value) {
    bytes[y][x] = (byte) value;
  }

  public void setBoolean(int x, int y, boolean value) {
    bytes[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bytes[y];
      for (int x = 0; x < width; ++x) {
        // Each cell prints as two characters: 0 and 1 as a space then the digit, any other value
        // as two spaces. A 2x1 matrix holding 1 and 0 prints space, 1, space, 0, then a newline.
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
