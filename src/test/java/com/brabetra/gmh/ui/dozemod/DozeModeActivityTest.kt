package com.brabetra.gmh.ui.dozemod

import android.Manifest
import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import app.battery.ProtectFixture
import app.prefs.PowerSaveSettings
import app.prefs.QdzKeys
import app.prefs.SettingsController
import app.startup.AppComponent2
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import power.idle.DeviceIdleConstants
import java.time.Duration

/** Quick doze: the screen shows the stored window, and its slider and switches write device_idle_constants. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class DozeModeActivityTest {
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun written(key: String): Any? =
        DeviceIdleConstants.parseConstants(Settings.Global.getString(resolver, "device_idle_constants"))[key]

    @Test
    fun sliderAndSwitchesWriteTheWindowAndTheScreenShowsTheStoredOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
        val first = Robolectric.buildActivity(DozeModeActivity::class.java).setup()
        settle()
        first.get().binding.sbMwi.progress = 3
        first.get().onStopTrackingTouch(first.get().binding.sbMwi)
        settle()
        assertEquals("1800000", written("idle_to"))
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(DozeModeActivity::class.java).setup()
        settle()
        val binding = second.get().binding
        assertEquals("30 min", binding.tvMwi.text.toString())
        assertEquals(3, binding.sbMwi.progress)
        assertEquals("1800000", written("idle_to"))

        binding.swNoMaintenance.performClick()
        settle()
        assertEquals((96 * 60 * 60_000).toString(), written("idle_to"))

        binding.toolbarLayout.switchBar.performClick()
        settle()
        assertEquals("null", Settings.Global.getString(resolver, "device_idle_constants"))
    }

    /** "No maintenance window" off stores the window the slider had; the power-saving switch shows the stored qdz_psm. */
    @Test
    fun noMaintenanceWindowOffRestoresTheUsersWindowAndThePowerSavingSwitchShowsItsStoredState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
        ProtectFixture.offMain { settings().edit { it[PowerSaveSettings.qdzPsm] = true; it[QdzKeys.qdzMwi] = 30 } }
        val screen = Robolectric.buildActivity(DozeModeActivity::class.java).setup().get()
        settle()
        val binding = screen.binding
        binding.swNoMaintenance.performClick()
        settle()
        assertEquals((96 * 60 * 60_000).toString(), written("idle_to"))
        binding.swNoMaintenance.performClick()
        settle()
        assertEquals("1800000", written("idle_to"))
        assertEquals(30, ProtectFixture.offMain { settings().data.first()[QdzKeys.qdzMwi] })
        assertTrue(binding.swEnablePSM.isChecked)
    }

    private fun settings() = ((RuntimeEnvironment.getApplication() as GmhApp).generatedComponent() as AppComponent2)
        .settingsControllerProvider.get().let { (it as SettingsController).prefsDataStore }

    @Test
    fun rowsOpenBatteryOptimisationTheWhitelistAndTheHistoryWithRoot() {
        val activity = Robolectric.buildActivity(DozeModeActivity::class.java).setup().get()
        settle()
        val started = shadowOf(activity)
        activity.binding.battOptimSettings.performClick()
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", started.nextStartedActivity.action)
        activity.binding.whiteListSettings.performClick()
        assertEquals(DozeWhiteActivity::class.java.name, started.nextStartedActivity.component!!.className)
        activity.binding.dozeHistory.performClick()
        assertEquals(DozeHistoryActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }
}
