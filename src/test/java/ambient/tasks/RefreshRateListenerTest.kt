package ambient.tasks

import android.content.Intent
import android.os.BatteryManager
import android.provider.Settings
import android.view.Display
import androidx.datastore.preferences.core.edit
import app.doze.DisplaySettingsObserver
import app.prefs.AodHzPrefs
import app.prefs.DataStorePrefs
import app.prefs.ListPrefsCompute
import app.prefs.ProfileSettingsManager
import app.prefs.deviceProfiles
import app.worker.ContextHolder
import kotlinx.coroutines.flow.first
import app.startup.AppComponent2
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.fragments.TabFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDisplayManager

/**
 * The screen-off Hz rules: nothing while the feature is off; without a licence the lowest rate even while charging; the
 * licensed part (the stored Hz, ignore-while-charging) begins behind the check, with the engine's collector given what
 * the combine (ListPrefsCompute) makes of the same settings with the licence state on.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshRateListenerTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private var service: ServiceController<GmhService>? = null

    @After
    fun stop() {
        service?.destroy()
        TabFixture.stopService()
        GmhService.instance = null
    }

    @Test
    fun screenOffAppliesTheRateOnlyWhileTheFeatureIsOnAndTheLicensedSettingsOnlyBehindTheLicence() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, 1080, 2340, 30f), Display.Mode(2, 1080, 2340, 48f), Display.Mode(3, 1080, 2340, 120f))
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        service = Robolectric.buildService(GmhService::class.java).create().bind().also {
            GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it.get())
        }
        val component = app.generatedComponent() as AppComponent2
        val store = component.createLogger().dataStore
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))

        runBlocking { store.edit { it[ProfileSettingsManager.fcLwstHzHzKey] = 48f; it[ProfileSettingsManager.fcLwstHzIocKey] = true } }
        screenOffLeavesTheRate()

        runBlocking { store.edit { it[ProfileSettingsManager.fcLwstHzKey] = true } }
        idle(10)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle { minRate() == 30f }

        val controller = GmhService.instance!!.aodHzManager
        val combine = ListPrefsCompute(controller.sensorHost, null) as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
        runBlocking {
            val profiles = (component.providerI.get() as DataStorePrefs).deviceProfiles.first()
            val licensed = combine(store.data.first(), profiles, DisplaySettingsObserver.refreshRateFlow.value, true, true) as AodHzPrefs
            ContextHolder(13, null, controller)(licensed)
        }
        Settings.System.putFloat(app.contentResolver, "min_refresh_rate", 120f)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        screenOffLeavesTheRate()

        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle { minRate() == 48f }
    }

    /** Across screen-off, on, off: screen-on puts the mode back but leaves the listener, so the next screen-off applies the rate again. */
    @Test
    fun theStoredRateIsAppliedAgainAtTheScreenOffAfterAScreenOn() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, 1080, 2340, 30f), Display.Mode(2, 1080, 2340, 60f), Display.Mode(3, 1080, 2340, 120f))
        TabFixture.startService()
        val store = (app.generatedComponent() as AppComponent2).createLogger().dataStore
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        runBlocking { store.edit { it[ProfileSettingsManager.fcLwstHzKey] = true; it[ProfileSettingsManager.fcLwstHzHzKey] = 30f } }
        idle(10)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle { minRate() == 30f }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle(10)
        Settings.System.putFloat(app.contentResolver, "min_refresh_rate", 120f)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle { minRate() == 30f }
    }

    /** A destroyed service's controller stops following the switch, so it no longer attaches itself to a later service. */
    @Test
    fun aDestroyedServicesControllerNoLongerFollowsTheSwitch() {
        TabFixture.startService()
        val old = GmhService.instance!!.aodHzManager
        TabFixture.stopService()
        TabFixture.startService()
        val store = (app.generatedComponent() as AppComponent2).createLogger().dataStore
        runBlocking { store.edit { it[ProfileSettingsManager.fcLwstHzKey] = true } }
        idle { GmhService.instance!!.aodHzManager.active }
        idle(5)
        assertFalse(old.active)
    }

    private fun minRate() = Settings.System.getFloat(app.contentResolver, "min_refresh_rate", 0f)

    /** No screen-off rate is applied after a screen-off (the engine's job waits 800 ms of real time). */
    private fun screenOffLeavesTheRate() {
        idle(10)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(5)
        Thread.sleep(1500)
        idle(5)
        assertNotEquals(30f, minRate())
        assertNotEquals(48f, minRate())
    }

    private fun idle(steps: Int) = TabFixture.idle(steps)

    private fun idle(until: () -> Boolean) = TabFixture.until(until)
}
