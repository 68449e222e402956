package app.model.resolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ResolutionTest {
  @Test
  public void labelIsWidthByHeightAndEqualityCountsDensity() {
    Resolution fhd = new Resolution(2400, 1080, 450);
    assertEquals("1080x2400", fhd.toString());
    assertNotEquals(fhd, new Resolution(2400, 1080, null));
  }
}
