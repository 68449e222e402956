package com.brabetra.gmh.ui.aodhz

import android.content.Intent
import com.brabetra.gmh.ui.main.fragments.TabFixture
import android.view.Display
import org.robolectric.shadows.ShadowDisplayManager
import android.provider.Settings
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.prefs.ProfileSettingsManager
import app.startup.AppComponent2
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The screen-off Hz screen and engine read the settings the first commit's combine (ListPrefsCompute) makes: the
 * display's rates up to 60 Hz, and without a licence their lowest (the stored Hz needs one), applied when the screen goes off.
 */
@RunWith(RobolectricTestRunner::class)
class AodHzActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private var service: ServiceController<GmhService>? = null

    @After
    fun stop() {
        service?.destroy()
        GmhService.instance = null
    }

    @Test
    fun theScreenShowsTheCombinedRatesAndScreenOffAppliesTheLowest() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1080, 2340, 30f),
            Display.Mode(2, 1080, 2340, 48f), Display.Mode(3, 1080, 2340, 60f), Display.Mode(4, 1080, 2340, 120f))
        startService()
        val store = (app.generatedComponent() as AppComponent2).createLogger().dataStore
        // Written off the main thread while it idles: the engine's collectors run on it.
        val write = CoroutineScope(Dispatchers.IO).launch { store.edit { it[ProfileSettingsManager.fcLwstHzKey] = true; it[ProfileSettingsManager.fcLwstHzHzKey] = 48f } }
        idle { write.isCompleted }

        val activity = Robolectric.buildActivity(AodHzActivity::class.java).setup().get()
        val value = activity.findViewById<TextView>(R.id.tv_screen_off_hz)!!
        idle { value.text == "30 Hz" }
        val slider = activity.binding.rangeSlider
        assertEquals(2f, slider.valueTo)
        assertEquals(listOf(30f), slider.getSelectedValues().toList())

        slider.values = listOf(2f)
        idle { runBlocking { store.data.first()[ProfileSettingsManager.fcLwstHzHzKey] } == 60f }
        idle(10)
        assertEquals("30 Hz", value.text)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle { Settings.System.getFloat(app.contentResolver, "min_refresh_rate", 0f) == 30f }
    }

    private fun startService() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        service = Robolectric.buildService(GmhService::class.java).create().bind().also {
            GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it.get())
        }
    }

    private fun idle(steps: Int) = TabFixture.idle(steps)

    private fun idle(until: () -> Boolean) = TabFixture.until(until)
}
