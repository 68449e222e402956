package com.brabetra.gmh.ui.netspeed

import android.app.NotificationManager
import app.battery.ProtectFixture
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import app.prefs.NetworkSpeedUnit
import app.prefs.PrefsEdit
import app.prefs.ServiceKeys
import app.prefs.StreamKind
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.netspeed.NetSpeedService
import com.brabetra.gmh.application.service.netspeed.NetSpeedServiceTest
import kotlinx.coroutines.flow.first
import netspeed.netSpeedPrefsFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

/** The net-speed screen: unit and stream rows store the choice that the service's notification uses. */
@RunWith(RobolectricTestRunner::class)
class NetSpeedActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private var service: ServiceController<NetSpeedService>? = null

    @After
    fun destroy() {
        if (NetSpeedService.isRunning) service?.destroy()
        ShadowTrafficStats.restoreDefaults()
    }

    @Test
    fun choosingBitAndUploadIsStoredAndTheNextNotificationShowsBits() {
        val activity = Robolectric.buildActivity(NetSpeedActivity::class.java).setup().get()
        idle()
        activity.findViewById<RadioButton>(R.id.rb_bit_ps)!!.performClick()
        activity.findViewById<RadioButton>(R.id.rb_upload)!!.performClick()
        idle()

        val prefs = onStore { app.settingsRepo.netSpeedPrefsFlow.first() }
        assertEquals(NetworkSpeedUnit.BIT_PER_SEC, prefs.speedMeasure)
        assertEquals(StreamKind.UPSTREAM, prefs.speedScope)

        onStore { PrefsEdit.edit(app.settingsRepo.dataStore) { it[ServiceKeys.kisKey] = true } }
        ShadowTrafficStats.setTotalRxBytes(1_000_000)
        ShadowTrafficStats.setTotalTxBytes(500_000)
        service = Robolectric.buildService(NetSpeedService::class.java).create().startCommand(0, 1)
        Thread.sleep(300)
        ShadowTrafficStats.setTotalRxBytes(1_153_600)
        ShadowTrafficStats.setTotalTxBytes(576_800)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        NetSpeedServiceTest.assertSpeeds(listOf("800 Kb/s", "400 Kb/s", "1.2 Mb/s"), notificationTexts())
    }

    @Test
    fun openingTheScreenChecksTheStoredUnitAndStream() {
        onStore {
            PrefsEdit.edit(app.settingsRepo.dataStore) {
                it[ServiceKeys.ksuKey] = NetworkSpeedUnit.BIT_PER_SEC.name
                it[ServiceKeys.itsKey] = StreamKind.DOWNSTREAM.name
            }
        }
        val activity = Robolectric.buildActivity(NetSpeedActivity::class.java).setup().get()
        idle()

        val checked = listOf(R.id.rb_byte_ps, R.id.rb_bit_ps, R.id.rb_download, R.id.rb_upload, R.id.rb_combined)
            .map { activity.findViewById<RadioButton>(it)!!.isChecked }
        assertEquals(listOf(false, true, true, false, false), checked)
    }

    @Test
    fun dataUsageRowOpensTheSystemDataUsageScreen() {
        val activity = Robolectric.buildActivity(NetSpeedActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.civ_data_usage)!!.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.settings.Settings\$DataUsageSummaryActivity", started.component?.className)
    }

    private fun notificationTexts(): List<String>? {
        val nm = app.getSystemService(NotificationManager::class.java)
        var last: List<String>? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            @Suppress("DEPRECATION")
            val view = shadowOf(nm).getNotification(7)?.contentView?.apply(app, FrameLayout(app)) ?: continue
            last = listOf(R.id.notificationTextDl, R.id.notificationTextUl, R.id.notificationTextTot)
                .map { view.findViewById<TextView>(it)!!.text.toString() }
            if (!last.first().startsWith("0 ")) return last
        }
        return last
    }

    private fun idle() {
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs [block] off the main thread while the main looper keeps going (the app's stores need it). */
    private fun <T> onStore(block: suspend () -> T): T = ProtectFixture.offMain(block)
}
