/*
 * Checks AdSize's "widthxheight" text, including SMART_BANNER's negative values, and that equality
 * and hashCode depend on both dimensions in order, with null never equal.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AdSizeTest {

  @Test
  public void textAndEquality() {
    assertEquals("320x50", AdSize.BANNER.toString());
    assertEquals("-1x-2", AdSize.SMART_BANNER.toString());
    assertEquals(AdSize.BANNER, new AdSize(320, 50));
    assertEquals(AdSize.BANNER.hashCode(), new AdSize(320, 50).hashCode());
    assertNotEquals(AdSize.BANNER, new AdSize(50, 320));
    assertNotEquals(AdSize.BANNER, new AdSize(320, 51));
    assertNotEquals(AdSize.BANNER, null);
  }
}
