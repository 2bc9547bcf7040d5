/*
 * Checks that a 3-wide, 2-high ByteMatrix prints its rows with each cell as a space and a digit,
 * using a blank for -1.
 */
package app.qrcode.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteMatrixTest {

  @Test
  public void printsRowsOfCells() {
    ByteMatrix matrix = new ByteMatrix(3, 2);
    matrix.set(2, 0, 1);
    matrix.setBoolean(0, 1, true);
    matrix.set(1, 1, -1);
    assertEquals(1, matrix.get(0, 1));
    assertEquals(" 0 0 1\n 1   0\n", matrix.toString());
  }
}
