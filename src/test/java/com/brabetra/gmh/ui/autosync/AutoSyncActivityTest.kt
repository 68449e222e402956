package com.brabetra.gmh.ui.autosync

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import app.dialog.DialogContentFragment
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

/** Auto-sync off on screen off, from its screen to master sync off and back on. */
@RunWith(RobolectricTestRunner::class)
class AutoSyncActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val masterSync = ContentResolver.getMasterSyncAutomatically()

    @After
    fun stop() {
        TabFixture.stopService()
        ContentResolver.setMasterSyncAutomatically(masterSync)
    }

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 10) { if (!done()) { Thread.sleep(80); TabFixture.idle(1) } }
    }

    @Test
    fun switchTurnsMasterSyncOffAfterScreenOffAndBackOnAtScreenOn() {
        ContentResolver.setMasterSyncAutomatically(true)
        TabFixture.startService()
        TabFixture.plugged(false)
        val activity = TabFixture.start(AutoSyncActivity::class.java)
        assertFalse(TabFixture.switchBar(activity).isChecked)

        TabFixture.switchBar(activity).isChecked = true
        TabFixture.idle()
        val engine = GmhService.instance!!.autoSyncManager
        assertTrue(engine.state.syncOnMobile)
        assertTrue(engine.running)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The engine waits 30 s of real time after the screen went off.
        waitFor(40) { !ContentResolver.getMasterSyncAutomatically() }
        assertFalse(ContentResolver.getMasterSyncAutomatically())
        waitFor(3) { engine.state.showNotifications }
        assertTrue(engine.state.showNotifications)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        waitFor(3) { ContentResolver.getMasterSyncAutomatically() }
        assertTrue(ContentResolver.getMasterSyncAutomatically())
    }

    /** Without the accessibility service the switch asks for it, and the dialog's result closes the screen. */
    @Test
    fun withoutTheServiceTheSwitchAsksForAccessAndTheResultFinishesTheScreen() {
        val activity = TabFixture.start(AutoSyncActivity::class.java)
        TabFixture.switchBar(activity).isChecked = true
        TabFixture.idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<DialogContentFragment>().size)
        assertFalse(activity.isFinishing)

        activity.supportFragmentManager.setFragmentResult("AutoSyncActivity", Bundle())
        assertTrue(activity.isFinishing)
    }

    /** The on-charge option: a screen-off while plugged in leaves sync alone. */
    @Test
    fun onChargeOptionSkipsTheScreenOffWhilePluggedIn() {
        TabFixture.onWithOptionWhilePlugged(AutoSyncActivity::class.java, R.id.sw_auto_off_sync_doc)
        val engine = GmhService.instance!!.autoSyncManager
        assertTrue(engine.state.syncInBackground)

        TabFixture.screenOff()
        assertNull(engine.stopJob)
    }

    /** The sync-settings card opens the system's sync settings. */
    @Test
    fun syncSettingsCardOpensTheSystemSyncSettings() {
        val activity = TabFixture.start(AutoSyncActivity::class.java)
        activity.findViewById<android.view.View>(R.id.aso_settings).performClick()
        assertEquals(android.provider.Settings.ACTION_SYNC_SETTINGS, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.action)
    }
}
