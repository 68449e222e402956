package com.brabetra.gmh.ui.brimeno

import android.provider.Settings
import android.view.Display
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.battery.FoldStateMonitor
import app.battery.MirafenManager
import app.battery2.RefreshRateModes
import app.doze.DisplaySettingsObserver
import app.model.resolution.MinMaxRefreshRates
import app.prefs.HzControlPrefs
import app.prefs.PrefsKeys
import app.prefs.SettingsController
import app.prefs.HzSettingKeys
import app.prefs2.PrefKeys
import app.startup.AppComponent2
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider
import com.brabetra.gmh.ui.main.fragments.TabFixture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDisplayManager

/** In the stored adaptive mode the Hz control screen shows the stored range, and moving a slider stores the range the engine loads. */
@RunWith(RobolectricTestRunner::class)
class BrimeNoActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private val controller get() = (app.generatedComponent() as AppComponent2).settingsControllerProvider.get() as SettingsController

    @After
    fun stop() {
        TabFixture.stopService()
        GmhService.instance = null
        FoldStateMonitor.foldedState.value = false
        DisplaySettingsObserver.refreshRateFlow.value = RefreshRateModes(0, 0)
        Settings.Global.putInt(app.contentResolver, "low_power", 0)
    }

    @Test
    fun theScreenShowsTheStoredRangeAndAMovedSliderStoresIt() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, 1080, 2340, 60f), Display.Mode(2, 1080, 2340, 90f), Display.Mode(3, 1080, 2340, 120f))
        TabFixture.startService()
        val store = controller.prefsDataStore
        runBlocking { store.edit { it[PrefsKeys.rrmPrefs] = 1; it[PrefKeys.MIN_HZ_NPM as Preferences.Key<Float>] = 90f; it[HzSettingKeys.maxHzNpmKey as Preferences.Key<Float>] = 120f } }

        val activity = Robolectric.buildActivity(BrimeNoActivity::class.java).setup().get()
        val slider = activity.bindingNorm.rsHzNpm as GmhRangeSlider
        idle { slider.getSelectedValues().toList() == listOf(90f, 120f) }

        TabFixture.idle(10)
        slider.values = listOf(0f, 2f)
        idle { runBlocking { store.data.first()[PrefKeys.MIN_HZ_NPM] } == 60f }
        assertEquals(120f, runBlocking { store.data.first()[HzSettingKeys.maxHzNpmKey] })
        assertEquals(activity.getString(R.string.val_hz_s, "60 - 120"), (activity.bindingNorm.tvNpmHz as TextView).text.toString())
        idle { runBlocking { controller.flow.first() }.adaptiveMinHz == 60f }
    }

    /**
     * What the screen stores is what the engine applies: each power state (normal, power saving, low battery) on the
     * main and the cover screen, as an adaptive range and as a high-mode rate.
     */
    @Test
    fun eachValueSetOnTheScreenIsWhatTheEngineAppliesInItsState() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1080, 2340, 60f),
            Display.Mode(2, 1080, 2340, 90f), Display.Mode(3, 1080, 2340, 120f), Display.Mode(4, 1080, 2340, 144f))
        TabFixture.startService()
        val engine = GmhService.instance!!.mirafenManager
        runBlocking { controller.prefsDataStore.edit { it[PrefsKeys.rrmPrefs] = 1; it[PrefsKeys.fallbackPrefs] = 1 } }
        val activity = Robolectric.buildActivity(BrimeNoActivity::class.java).setup().get()
        val b = activity.bindingNorm
        TabFixture.idle(10)
        // Labels 60, 90, 120, 144 at 0..3: normal 90-144, power saving 60-90, low battery 60-120.
        move(b.rsHzNpm, 1f, 3f) { it.adaptiveMinHz == 90f && it.adaptiveMaxHz == 144f }
        move(b.rsHzPsm, 0f, 1f) { it.powerSaveAdaptiveMinHz == 60f && it.powerSaveAdaptiveMaxHz == 90f }
        move(b.rsHzLowbat, 0f, 2f) { it.lowBatteryAdaptiveMinHz == 60f && it.lowBatteryAdaptiveMaxHz == 120f }
        FoldStateMonitor.foldedState.value = true
        idle { activity.viewModel.sliderState.value.isActive }
        TabFixture.idle(10)
        move(b.rsHzNpm, 0f, 3f) { it.coverAdaptiveMinHz == 60f && it.coverAdaptiveMaxHz == 144f }
        move(b.rsHzPsm, 1f, 2f) { it.coverPowerSaveAdaptiveMinHz == 90f && it.coverPowerSaveAdaptiveMaxHz == 120f }
        move(b.rsHzLowbat, 2f, 3f) { it.coverLowBatteryAdaptiveMinHz == 120f && it.coverLowBatteryAdaptiveMaxHz == 144f }
        runBlocking { controller.prefsDataStore.edit { it[PrefsKeys.rrmPrefs] = 2; it[PrefsKeys.fallbackPrefs] = 2 } }
        idle { activity.viewModel.modeState.value.count == 2 }
        TabFixture.idle(10)
        move(b.rsHzNpm, 3f) { it.coverStandardHz == 144f }
        move(b.rsHzPsm, 0f) { it.coverPowerSaveHz == 60f }
        move(b.rsHzLowbat, 1f) { it.coverLowBatteryHz == 90f }
        FoldStateMonitor.foldedState.value = false
        idle { !activity.viewModel.sliderState.value.isActive }
        TabFixture.idle(10)
        move(b.rsHzNpm, 2f) { it.standardHz == 120f }
        move(b.rsHzPsm, 1f) { it.powerSaveHz == 90f }
        move(b.rsHzLowbat, 0f) { it.lowBatteryHz == 60f }
        activity.finish()

        idle { applied(engine, 2, folded = false) == MinMaxRefreshRates(120f, null) }
        assertEquals(MinMaxRefreshRates(90f, null), applied(engine, 2, powerSave = true))
        assertEquals(MinMaxRefreshRates(60f, null), applied(engine, 2, powerSave = true, batteryLow = true))
        assertEquals(MinMaxRefreshRates(144f, null), applied(engine, 2, folded = true))
        assertEquals(MinMaxRefreshRates(60f, null), applied(engine, 2, powerSave = true, folded = true))
        assertEquals(MinMaxRefreshRates(90f, null), applied(engine, 2, batteryLow = true, folded = true))
        assertEquals(MinMaxRefreshRates(144f, 90f), applied(engine, 1))
        assertEquals(MinMaxRefreshRates(90f, 60f), applied(engine, 1, powerSave = true))
        assertEquals(MinMaxRefreshRates(120f, 60f), applied(engine, 1, batteryLow = true))
        assertEquals(MinMaxRefreshRates(144f, 60f), applied(engine, 1, folded = true))
        assertEquals(MinMaxRefreshRates(120f, 90f), applied(engine, 1, powerSave = true, folded = true))
        assertEquals(MinMaxRefreshRates(144f, 120f), applied(engine, 1, batteryLow = true, folded = true))
    }

    /** Moves the slider, waits until the loaded settings hold the value, then lets the screen show them again. */
    private fun move(slider: View, vararg at: Float, loaded: (HzControlPrefs) -> Boolean) {
        (slider as GmhRangeSlider).values = at.toList()
        idle { loaded(runBlocking { controller.flow.first() }) }
        TabFixture.idle(5)
    }

    /** The range the engine applies to its loaded settings in the given mode and state. */
    private fun applied(engine: MirafenManager, mode: Int, powerSave: Boolean = false, batteryLow: Boolean = false, folded: Boolean = false): MinMaxRefreshRates {
        engine.batteryOkay = !batteryLow
        DisplaySettingsObserver.refreshRateFlow.value = RefreshRateModes(if (folded) 0 else mode, if (folded) mode else 0)
        FoldStateMonitor.foldedState.value = folded
        Settings.Global.putInt(app.contentResolver, "low_power", if (powerSave) 1 else 0)
        // The engine also re-applies on its own when the state changes: let that run out before reading the range.
        TabFixture.idle(5)
        engine.applyRefreshRate(engine.currentProfile)
        return MirafenManager.currentRange
    }

    private fun idle(until: () -> Boolean) {
        repeat(300) { if (until()) return; TabFixture.idle(1) }
        assertTrue(until())
    }
}
