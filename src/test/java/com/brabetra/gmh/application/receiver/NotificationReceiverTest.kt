package com.brabetra.gmh.application.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.battery.ProtectFixture
import app.battery.ProtectFixture.idle
import app.prefs.MiraFenKeys
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The actions of the battery-protection notification (id 10), sent as its PendingIntents send them. */
@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    private val app get() = ProtectFixture.app
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun post() = app.getSystemService(NotificationManager::class.java)!!.notify(10, Notification.Builder(app, "mirafen").build())

    private fun send(action: String) {
        app.sendBroadcast(Intent(app, NotificationListener::class.java).setAction("com.brabetra.gmh.$action"))
        idle(5)
    }

    private fun storedOn() = ProtectFixture.stored(MiraFenKeys.miraFenOn)

    @Test
    fun dismissCancelsTheNotificationDisableAlsoSwitchesProtectionOffAndOpenStartsTheScreen() {
        ProtectFixture.store { it[MiraFenKeys.miraFenOn] = true }
        post()
        send("ACTION_DISMISS_NOTIF")
        assertNull(notifications.getNotification(10))
        assertEquals(true, storedOn())

        post()
        send("ACTION_DISABLE_MIRAFEN")
        assertNull(notifications.getNotification(10))
        idle { storedOn() == false }

        send("ACTION_OPEN_MIRAFEN")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MiraFenActivity::class.java.name, started.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
