package app.util2

import app.model.resolution.Resolution
import org.junit.Assert.assertEquals
import org.junit.Test

/** The name shown for a resolution (switcher list, tile icon): from the short side, "+" from an 18.5:9 ratio. */
class ResolutionNameTest {

    @Test
    fun nameComesFromTheShortSideWithPlusForTallScreens() {
        assertEquals("FHD+", Resolution(1080, 2400, null).getResolutionName())
        assertEquals("FHD+", Resolution(2400, 1080, null).getResolutionName())
        assertEquals("FHD", Resolution(1080, 1920, null).getResolutionName())
        assertEquals("QHD+", Resolution(1440, 3200, null).getResolutionName())
        assertEquals("HD+", Resolution(720, 1600, null).getResolutionName())
    }

    @Test
    fun fourEightyWideNamesDependOnTheExactLongSide() {
        assertEquals("SD", Resolution(480, 720, null).getResolutionName())
        assertEquals("FWVGA", Resolution(480, 854, null).getResolutionName())
        assertEquals("480p", Resolution(480, 800, null).getResolutionName())
    }
}
