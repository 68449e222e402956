package com.brabetra.gmh.ui.psmso

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brabetra.gmh.R
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.fragments.TabFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Power saving on screen off, from its screen to the engine's low_power write. */
@RunWith(RobolectricTestRunner::class)
class AutoPsmActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TabFixture.stopService()

    private fun lowPower() = Settings.Global.getInt(app.contentResolver, "low_power", 0)

    @Test
    fun switchStoresAutoPsmAndScreenOffTurnsLowPowerOn() {
        TabFixture.startService()
        TabFixture.plugged(false)
        val activity = TabFixture.start(AutoPsmActivity::class.java)
        assertFalse(TabFixture.switchBar(activity).isChecked)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.psm_settings_container)!!.visibility)

        TabFixture.switchBar(activity).isChecked = true
        TabFixture.idle()
        val engine = GmhService.instance!!.autoPsmManager
        assertTrue(engine.state.vibrate)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.psm_settings_container)!!.visibility)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        TabFixture.idle(5)
        // The engine waits 5 s of real time after the screen went off.
        repeat(80) { if (lowPower() != 1) { Thread.sleep(100); TabFixture.idle(1) } }
        assertEquals(1, lowPower())
    }

    /** The options row's dialog stores "turn power saving off"; then the screen coming back on turns low_power off. */
    @Test
    fun powerSavingTurnedOnAtScreenOffIsTurnedOffAtScreenOnWhenTheDialogSaysSo() {
        TabFixture.startService()
        TabFixture.plugged(false)
        val activity = TabFixture.start(AutoPsmActivity::class.java)
        TabFixture.switchBar(activity).isChecked = true
        TabFixture.idle()
        activity.findViewById<View>(R.id.psm_options)!!.performClick()
        TabFixture.idle(2)
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertTrue(choices.isItemChecked(0))
        choices.performItemClick(null, 1, 1)
        TabFixture.until { GmhService.instance!!.autoPsmManager.state.psm }

        Settings.Global.putInt(app.contentResolver, "low_power", 1)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        TabFixture.until { lowPower() == 0 }
    }

    /** Ignore-on-charge: a screen-off while plugged in starts no power-saving job; on battery it does. */
    @Test
    fun ignoreOnChargeSkipsScreenOffOnlyWhilePluggedIn() {
        TabFixture.onWithOptionWhilePlugged(AutoPsmActivity::class.java, R.id.sbi_auto_psm_ioc)
        val engine = GmhService.instance!!.autoPsmManager
        assertTrue(engine.state.sound)

        TabFixture.screenOff()
        assertNull(engine.statusJob)

        TabFixture.plugged(false)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        TabFixture.idle(5)
        assertTrue(engine.statusJob!!.isActive)
    }
}
