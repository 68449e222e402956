package app.delegate.resolution

import app.battery2.DisplayInfo
import com.brabetra.gmh.ui.resosw.ResolutionFixture.app
import com.brabetra.gmh.ui.resosw.ResolutionFixture.forced
import com.brabetra.gmh.ui.resosw.ResolutionFixture.samsungWindowManager
import model.DisplayResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which window-manager API forces a resolution: SemWindowManager first on Samsung, else the hidden IWindowManager calls. */
@RunWith(RobolectricTestRunner::class)
class MultiDelegateTest {

    /** The app stays a non-Samsung device for the tests that follow. */
    @After
    fun notSamsung() = samsungWindowManager(false)

    @Test
    fun samsungFrameworkTakesSizeAndDensityInOneCall() {
        samsungWindowManager(true)

        assertTrue(MultiDelegate(DisplayInfo(app)).applyResolution(DisplayResolution(720, 1600, 320)))

        assertEquals(listOf(720, 1600, 320), forced())
    }

    @Test
    fun withoutSamsungFrameworkOrWithoutDensityTheHiddenWindowManagerIsUsed() {
        samsungWindowManager(false)
        assertTrue(MultiDelegate(DisplayInfo(app)).applyResolution(DisplayResolution(720, 1600, 320)))
        assertNull(forced())

        samsungWindowManager(true)
        assertTrue(MultiDelegate(DisplayInfo(app)).applyResolution(DisplayResolution(720, 1600, null)))
        assertNull(forced())
    }
}
