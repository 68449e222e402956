package com.brabetra.gmh.ui.brimeno

import android.view.Display
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.prefs.PrefsKeys
import app.prefs.SettingsController
import app.prefs.TweakKeys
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

/** J10: in the stored adaptive mode the Hz control screen shows the stored range, and moving a slider stores the range the engine loads. */
@RunWith(RobolectricTestRunner::class)
class BrimeNoActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private val controller get() = (app.generatedComponent() as AppComponent2).settingsControllerProvider.get() as SettingsController

    @After
    fun stop() {
        TabFixture.stopService()
        GmhService.instance = null
    }

    @Test
    fun theScreenShowsTheStoredRangeAndAMovedSliderStoresIt() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, 1080, 2340, 60f), Display.Mode(2, 1080, 2340, 90f), Display.Mode(3, 1080, 2340, 120f))
        TabFixture.startService()
        val store = controller.prefsDataStore
        runBlocking { store.edit { it[PrefsKeys.rrmPrefs] = 1; it[TweakKeys.rangeMinHz] = 90f; it[PrefKeys.rangeMaxHz] = 120f } }

        val activity = Robolectric.buildActivity(BrimeNoActivity::class.java).setup().get()
        val slider = activity.bindingNorm.rsHzNpm as GmhRangeSlider
        idle { slider.getSelectedValues().toList() == listOf(90f, 120f) }

        TabFixture.idle(10)
        slider.values = listOf(0f, 2f)
        idle { runBlocking { store.data.first()[TweakKeys.rangeMinHz] } == 60f }
        assertEquals(120f, runBlocking { store.data.first()[PrefKeys.rangeMaxHz] })
        assertEquals(activity.getString(R.string.val_hz_s, "60 - 120"), (activity.bindingNorm.tvNpmHz as TextView).text.toString())
        idle { runBlocking { controller.flow.first() }.adaptiveMinHz == 60f }
    }

    private fun idle(until: () -> Boolean) {
        repeat(300) { if (until()) return; TabFixture.idle(1) }
        assertTrue(until())
    }
}
