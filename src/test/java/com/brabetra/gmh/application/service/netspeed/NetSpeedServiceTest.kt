package com.brabetra.gmh.application.service.netspeed

import android.app.Notification
import app.battery.ProtectFixture
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.prefs.PrefsEdit
import app.prefs.ServiceKeys
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

/** The net-speed service: notification 7 shows the speed between two samples of the traffic counters (NetSpeedTask.runSpeedLoop). */
@RunWith(RobolectricTestRunner::class)
class NetSpeedServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private lateinit var controller: ServiceController<NetSpeedService>

    @Before
    fun start() {
        onStore { PrefsEdit.edit(app.settingsRepo.dataStore) { it[ServiceKeys.kisKey] = true } }
        ShadowTrafficStats.setTotalRxBytes(1_000_000)
        ShadowTrafficStats.setTotalTxBytes(500_000)
        controller = Robolectric.buildService(NetSpeedService::class.java).create().startCommand(0, 1)
    }

    @After
    fun destroy() {
        if (NetSpeedService.isRunning) controller.destroy()
        ShadowTrafficStats.restoreDefaults()
    }

    @Test
    fun startedServicePostsNotification7WithTheSpeedOfTheCounters() {
        // 153600 B in and 76800 B out during the 1.5 s between the two samples.
        passCounters(1_153_600, 576_800)

        assertSpeeds(listOf("100 KB/s", "50.0 KB/s", "150 KB/s"), waitForTexts())
    }

    @Test
    fun screenOffPausesTheSamplingUntilTheScreenOnRestart() {
        Thread.sleep(300)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        passCounters(2_000_000, 500_000)
        assertEquals("0 B/s", waitForTexts(15)?.first())

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(netSpeedServiceStarted())
        controller.startCommand(0, 2)
        passCounters(2_153_600, 500_000)
        assertSpeeds(listOf("100 KB/s"), waitForTexts()?.take(1))
    }

    @Test
    fun stopRequestOfTheAccessibilityServiceRemovesNotification7AndStopsTheService() {
        val gmh = Robolectric.buildService(GmhService::class.java).get()
        gmh.stopNetSpeed()
        try {
            assertTrue(netSpeedServiceStarted())
            controller.startCommand(0, 2)
        } finally {
            gmh.startNetSpeed()
        }

        assertNull(shadowOf(notificationManager()).getNotification(7))
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    /** Lets the sampler take its first counters, then sets the next ones and moves the clock by one interval. */
    private fun passCounters(rx: Int, tx: Int) {
        Thread.sleep(300)
        ShadowTrafficStats.setTotalRxBytes(rx)
        ShadowTrafficStats.setTotalTxBytes(tx)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
    }

    private fun netSpeedServiceStarted(): Boolean {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return false
            if (intent.component?.className == NetSpeedService::class.java.name) return true
        }
    }

    companion object {
        /** The loop divides by the real time between its samples (1.5 s and a little), so speeds match within 5 %. */
        fun assertSpeeds(expected: List<String>, shown: List<String>?) {
            assertEquals(expected.map { it.substringAfter(' ') }, shown?.map { it.substringAfter(' ') })
            expected.zip(shown!!).forEach { (e, s) ->
                assertEquals(e.substringBefore(' ').toDouble(), s.substringBefore(' ').toDouble(), e.substringBefore(' ').toDouble() * 0.05)
            }
        }
    }

    private fun notificationManager() = app.getSystemService(NotificationManager::class.java)

    /** The download, upload and total texts of notification 7 once they leave zero (or after [tries]). */
    private fun waitForTexts(tries: Int = 40): List<String>? {
        var last: List<String>? = null
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            last = shadowOf(notificationManager()).getNotification(7)?.let { texts(it) }
            if (last != null && last.first() != "0 B/s") return last
        }
        return last
    }

    private fun texts(notification: Notification): List<String> {
        @Suppress("DEPRECATION")
        val view = notification.contentView.apply(app, FrameLayout(app))
        return listOf(R.id.notificationTextDl, R.id.notificationTextUl, R.id.notificationTextTot)
            .map { view.findViewById<TextView>(it)!!.text.toString() }
    }

    /** Runs [block] off the main thread while the main looper keeps going (the app's stores need it). */
    private fun <T> onStore(block: suspend () -> T): T = ProtectFixture.offMain(block)
}
