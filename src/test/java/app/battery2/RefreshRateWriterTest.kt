package app.battery2

import android.os.Looper
import android.provider.Settings
import app.battery.FoldStateMonitor
import app.doze.DisplaySettingsObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The refresh-rate mode, written and read per vendor. */
@RunWith(RobolectricTestRunner::class)
class RefreshRateWriterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver

    @After
    fun unfold() {
        FoldStateMonitor.foldedState.value = false
    }

    @Test
    fun theModeWrittenIsReadBackAndPublished() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        val settings = RefreshRateSettings(app)
        settings.switchMode(2)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        assertEquals(2, Settings.Secure.getInt(resolver, "refresh_rate_mode"))
        assertEquals(2, settings.currentMode())
        assertEquals(2, DisplaySettingsObserver.refreshRateFlow.value.mainScreen)
    }

    @Test
    fun eachVendorWritesItsOwnKeys() {
        val owner = RefreshRateController(app)
        // Samsung foldable: the cover screen keeps its own mode while folded.
        FoldStateMonitor.foldedState.value = true
        RefreshRateWriter(owner, 0).invoke(1)
        assertEquals(1, Settings.Secure.getInt(resolver, "refresh_rate_mode_cover"))
        assertEquals(1, RefreshModeReader(owner, 4).invoke())
        FoldStateMonitor.foldedState.value = false
        assertEquals(0, RefreshModeReader(owner, 4).invoke())

        // Xiaomi: the peak rate goes to the MIUI key and the System peak key.
        RefreshRateWriter(owner, 2).invoke(90f)
        assertEquals(90f, Settings.Secure.getFloat(resolver, "miui_refresh_rate"), 0f)
        assertEquals(90f, Settings.System.getFloat(resolver, "peak_refresh_rate"), 0f)

        // Oplus (Android 12+): standard is 2 on the customize key, anything else 3; read only under 3.
        RefreshRateWriter(owner, 3).invoke(0)
        assertEquals(2, Settings.Secure.getInt(resolver, "oplus_customize_screen_refresh_rate"))
        assertEquals(0, RefreshModeReader(owner, 1).invoke())
        RefreshRateWriter(owner, 3).invoke(2)
        assertEquals(3, Settings.Secure.getInt(resolver, "oplus_customize_screen_refresh_rate"))
        assertEquals(2, RefreshModeReader(owner, 1).invoke())

        // Older OnePlus: the reversed key, 1 for standard.
        RefreshRateWriter(owner, 4).invoke(0)
        assertEquals(1, Settings.Secure.getInt(resolver, "oneplus_screen_refresh_rate"))
        assertEquals(0, RefreshModeReader(owner, 2).invoke())

        // Others: peak and user rate together.
        RefreshRateWriter(owner, 6).invoke(120f)
        assertEquals(120f, Settings.System.getFloat(resolver, "user_refresh_rate"), 0f)
    }

    @Test
    fun aPeakRatePinsTheMinimumOnlyInHighMode() {
        val owner = RefreshRateController(app)
        owner.setRefreshMode(2)
        owner.applyRefreshRate(120f, null)
        assertEquals(120f, Settings.System.getFloat(resolver, "min_refresh_rate"), 0f)
        owner.setRefreshMode(1)
        owner.applyRefreshRate(96f, 48f)
        assertEquals(96f, Settings.System.getFloat(resolver, "peak_refresh_rate"), 0f)
        assertEquals(48f, Settings.System.getFloat(resolver, "min_refresh_rate"), 0f)
    }
}
