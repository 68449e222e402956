package com.brabetra.gmh.ui.sensorsoff

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import androidx.datastore.preferences.core.Preferences
import ambient.tasks.SensorKeyController
import ambient.tasks.StateObserver
import app.dialog.DialogContentFragment
import app.prefs.AsoSettingsRepository
import app.prefs.AutoSensorsOffPrefs
import com.brabetra.gmh.R
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.fragments.TabFixture
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sensors off on screen off. The settings flow arms the engine only on Android 11/12 with a
 * matching licence, so the engine part begins behind that check: its own collector gets the armed state.
 */
@RunWith(RobolectricTestRunner::class)
class AutOSensorsOffActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TabFixture.stopService()

    /** The engine's settings collector receives the state a licensed Android 11/12 device stores. */
    private fun arm(engine: SensorKeyController, ignoreOnCharge: Boolean) = runBlocking {
        StateObserver(1, engine).emit(AutoSensorsOffPrefs(true, true, ignoreOnCharge, null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(engine: SensorKeyController, key: Preferences.Key<Boolean>): Boolean? =
        runBlocking { (engine.sensorSource.dataStore.scope as Flow<Preferences>).first()[key] }

    private fun shadeOpenings() = shadowOf(GmhService.instance!!).globalActionsPerformed
        .count { it == AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS }

    @Test
    fun switchStoresSensorsOffAndScreenOffTriesTheTileThroughTheShadeAtMostEightTimes() {
        TabFixture.startService()
        TabFixture.plugged(false)
        val activity = TabFixture.start(AutOSensorsOffActivity::class.java)
        assertFalse(TabFixture.switchBar(activity).isChecked)
        assertTrue(activity.findViewById<SwitchItemView>(R.id.sw_aso_ioc)!!.isChecked)

        TabFixture.switchBar(activity).isChecked = true
        TabFixture.idle()
        val engine = GmhService.instance!!.sensorKeyController
        assertEquals(true, stored(engine, AsoSettingsRepository.ENABLED))

        arm(engine, false)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // 5 s of real time after the screen went off, then tries of 600 ms each.
        repeat(200) { if (engine.retryCount < 8) { Thread.sleep(80); TabFixture.idle(1) } }
        assertEquals(8, engine.retryCount)
        Thread.sleep(1500)
        TabFixture.idle(5)
        assertEquals(8, engine.retryCount)
        assertEquals(8, shadeOpenings())
    }

    /** Ignore-on-charge: a screen-off while plugged in schedules no attempt. */
    @Test
    fun ignoreOnChargeSkipsTheScreenOffWhilePluggedIn() {
        TabFixture.startService()
        TabFixture.plugged(true)
        TabFixture.idle()
        val engine = GmhService.instance!!.sensorKeyController
        arm(engine, true)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        TabFixture.idle(5)
        assertNull(engine.updateJob)
    }

    /** Without the helper service, turning the switch on asks for accessibility access. */
    @Test
    fun withoutTheServiceTheSwitchAsksForAccess() {
        val activity = TabFixture.start(AutOSensorsOffActivity::class.java)
        val dialogs = { activity.supportFragmentManager.fragments.filterIsInstance<DialogContentFragment>().size }
        val before = dialogs()
        TabFixture.switchBar(activity).isChecked = true
        TabFixture.idle()
        assertEquals(before + 1, dialogs())
    }
}
