package app.battery

import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import app.battery2.RefreshRateModes
import app.doze.DisplaySettingsObserver
import app.model.resolution.MinMaxRefreshRates
import app.prefs.HzControlPrefs
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.fragments.TabFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Hz range that applies in each power state. */
@RunWith(RobolectricTestRunner::class)
class MirafenManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver
    private lateinit var manager: MirafenManager

    /** Distinct values per slot: standard 90, PSM 62, low battery 50; adaptive 30-120, PSM 24-96, low battery 10-48; cover +1. */
    private val prefs = HzControlPrefs(true, false, 90f, 62f, 50f, 30f, 120f, 24f, 96f, 10f, 48f, 91f, 63f, 51f, 31f, 121f,
        25f, 97f, 11f, 49f, 0f, 0L, false, false, 60f, false)

    @Before
    fun start() {
        TabFixture.startService()
        TabFixture.idle(5)
        manager = GmhService.instance!!.mirafenManager
        manager.currentProfile = prefs
    }

    @After
    fun stop() {
        TabFixture.stopService()
        FoldStateMonitor.foldedState.value = false
        DisplaySettingsObserver.refreshRateFlow.value = RefreshRateModes(0, 0)
    }

    private fun peak() = Settings.System.getFloat(resolver, "peak_refresh_rate", -1f)

    private fun setPowerSave(on: Boolean) {
        Settings.Global.putInt(resolver, "low_power", if (on) 1 else 0)
        app.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        TabFixture.idle(5)
    }

    @Test
    fun batterySaverAndLowBatteryBroadcastsWriteTheirStoredRange() {
        setPowerSave(true)
        assertEquals(62f, peak(), 0f)

        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        TabFixture.idle(5)
        assertEquals(50f, peak(), 0f)

        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
        setPowerSave(false)
        assertEquals(90f, peak(), 0f)
    }

    /** The window scan that an adaptive range starts writes the range's peak, so the power-saving range stays applied. */
    @Test
    fun anAppliedPowerSavingRangeIsKeptByTheWindowScanItStarts() {
        runBlocking { GmhService.instance!!.settingsController.notifyEntry(MinMaxRefreshRates(90f, 60f)) }
        TabFixture.idle(5)
        DisplaySettingsObserver.refreshRateFlow.value = RefreshRateModes(1, 0)
        setPowerSave(true)
        TabFixture.until { MirafenManager.currentRange == MinMaxRefreshRates(90f, 60f) }
        TabFixture.idle(10)
        assertEquals(90f, peak(), 0f)
    }

    private fun rangeIn(mode: Int, powerSave: Boolean, batteryLow: Boolean, folded: Boolean = false): MinMaxRefreshRates {
        // Set first: a low_power change re-applies the range on the engine's own thread with this flag.
        manager.batteryOkay = !batteryLow
        DisplaySettingsObserver.refreshRateFlow.value = RefreshRateModes(if (folded) 0 else mode, if (folded) mode else 0)
        FoldStateMonitor.foldedState.value = folded
        Settings.Global.putInt(resolver, "low_power", if (powerSave) 1 else 0)
        manager.applyRefreshRate(prefs)
        return MirafenManager.currentRange
    }

    @Test
    fun standardAndHighModesUseOneRateLowBatteryBeforePowerSavingAndTheCoverItsOwn() {
        assertEquals(MinMaxRefreshRates(90f, null), rangeIn(2, powerSave = false, batteryLow = false))
        assertEquals(MinMaxRefreshRates(62f, null), rangeIn(2, powerSave = true, batteryLow = false))
        assertEquals(MinMaxRefreshRates(50f, null), rangeIn(0, powerSave = true, batteryLow = true))
        assertEquals(MinMaxRefreshRates(91f, null), rangeIn(2, powerSave = false, batteryLow = false, folded = true))
    }

    @Test
    fun adaptiveModeUsesTheMinMaxPairOfEachPowerState() {
        assertEquals(MinMaxRefreshRates(120f, 30f), rangeIn(1, powerSave = false, batteryLow = false))
        assertEquals(MinMaxRefreshRates(96f, 24f), rangeIn(1, powerSave = true, batteryLow = false))
        assertEquals(MinMaxRefreshRates(48f, 10f), rangeIn(1, powerSave = true, batteryLow = true))
        assertEquals(MinMaxRefreshRates(121f, 31f), rangeIn(1, powerSave = false, batteryLow = false, folded = true))
        assertEquals(MinMaxRefreshRates(97f, 25f), rangeIn(1, powerSave = true, batteryLow = false, folded = true))
    }
}
