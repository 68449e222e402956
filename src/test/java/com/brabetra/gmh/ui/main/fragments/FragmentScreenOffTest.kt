package com.brabetra.gmh.ui.main.fragments

import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.datastore.preferences.core.Preferences
import app.battery2.DeviceFlagOverride
import app.battery2.SensorManagerHolder
import app.prefs.QdzKeys
import androidx.datastore.preferences.core.edit
import app.prefs.AsoSettingsRepository
import app.prefs.PowerSaveSettings
import app.prefs.PrefKeys
import app.prefs.SyncKeys
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.autosync.AutoSyncActivity
import com.brabetra.gmh.ui.dozemod.DozeModeActivity
import com.brabetra.gmh.ui.main.fragments.TabFixture.nextScreen
import com.brabetra.gmh.ui.main.fragments.TabFixture.tab
import com.brabetra.gmh.ui.psmso.AutoPsmActivity
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity
import data.ScopedProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screen-off tab. */
@RunWith(RobolectricTestRunner::class)
class FragmentScreenOffTest {

    @After
    fun stop() = TabFixture.stopService()

    @Suppress("UNCHECKED_CAST")
    private fun ScopedProducer.read(key: Preferences.Key<Boolean>): Boolean? =
        runBlocking { (scope as Flow<Preferences>).first()[key] }

    @Test
    fun autoPsmSwitchWritesItsSettingAndRowsOpenTheirScreens() {
        TabFixture.startService()
        val activity = TabFixture.open(R.id.tab_screen_off)
        val fragment = activity.tab<FragmentScreenOff>()
        val b = fragment.binding

        b.swAutoPsm.isChecked = true
        TabFixture.idle()
        assertEquals(true, fragment.viewModel.settingsRepo.dataStore.read(PowerSaveSettings.ENABLED))

        b.swAutoPsm.performClick()
        assertEquals(AutoPsmActivity::class.java.name, activity.nextScreen())
        b.swAutoOffSync.performClick()
        assertEquals(AutoSyncActivity::class.java.name, activity.nextScreen())
        b.swQuickDoze.performClick()
        assertEquals(DozeModeActivity::class.java.name, activity.nextScreen())
    }

    @Test
    fun theRowsShowTheirSummariesAndQuickDozeItsMaintenanceWindow() {
        TabFixture.startService()
        val first = TabFixture.open(R.id.tab_screen_off).tab<FragmentScreenOff>()
        val on = first.getString(R.string.sesl_switch_on)
        val off = first.getString(R.string.sesl_switch_off)
        TabFixture.until { first.binding.swAutoPsm.summary.toString() == first.getString(R.string.iwc) + ": " + off }
        assertEquals(first.getString(R.string.no_mwi), first.binding.swQuickDoze.summary.toString())

        runBlocking { first.viewModel.cacheRepo.dataStore.edit { it[PowerSaveSettings.autoPsmIoc] = true; it[QdzKeys.qdzMwi] = 30 } }
        val b = TabFixture.open(R.id.tab_screen_off).tab<FragmentScreenOff>().binding
        TabFixture.until { b.swAutoPsm.summary.toString() == first.getString(R.string.iwc) + ": " + on }
        assertEquals(first.getString(R.string.init_mwi) + ": " + first.getString(R.string.mwi_label_d, 30), b.swQuickDoze.summary.toString())
    }

    @Test
    fun autoSyncRowIsUsableShowsTheStoredSwitchAndItsSummaryFollowsIgnoreWhileCharging() {
        TabFixture.startService()
        val first = TabFixture.open(R.id.tab_screen_off).tab<FragmentScreenOff>()
        val iwc = first.getString(R.string.iwc) + ": "
        runBlocking { first.viewModel.cacheRepo.dataStore.edit { it[PrefKeys.monitoringKey] = true } }
        val sync = TabFixture.open(R.id.tab_screen_off).tab<FragmentScreenOff>().binding.swAutoOffSync
        TabFixture.until { sync.isChecked }
        assertTrue(sync.isEnabled)
        assertEquals(iwc + first.getString(R.string.sesl_switch_off), sync.summary.toString())

        runBlocking { first.viewModel.cacheRepo.dataStore.edit { it[SyncKeys.asyncIocKey] = true } }
        TabFixture.until { sync.summary.toString() == iwc + first.getString(R.string.sesl_switch_on) }
        assertTrue(sync.isChecked)
        sync.isChecked = false
        TabFixture.until { runBlocking { first.viewModel.cacheRepo.dataStore.data.first()[PrefKeys.monitoringKey] } == false }
        sync.isChecked = true
        TabFixture.until { runBlocking { first.viewModel.cacheRepo.dataStore.data.first()[PrefKeys.monitoringKey] } == true }
    }

    @Test
    fun sensorsOffSwitchExistsOnlyOnAndroid11And12AndNeedsTheSensorsOffTileWithLocationOffWhoseSetupActionOpensDeviceInfo() {
        TabFixture.startService()
        assertEquals(View.GONE, TabFixture.open(R.id.tab_screen_off).tab<FragmentScreenOff>().binding.swAutoSensorsOff.visibility)

        val android11Or12 = DeviceFlagOverride.set("isAndroid11Or12", true)
        try {
            val activity = TabFixture.open(R.id.tab_screen_off)
            val fragment = activity.tab<FragmentScreenOff>()
            val sensorsOff = fragment.binding.swAutoSensorsOff
            assertEquals(View.VISIBLE, sensorsOff.visibility)
            sensorsOff.performClick()
            assertEquals(AutOSensorsOffActivity::class.java.name, activity.nextScreen())

            sensorsOff.isChecked = true
            TabFixture.idle()
            assertFalse(sensorsOff.isChecked)
            assertNotEquals(true, fragment.viewModel.networkRepo.dataStore.read(AsoSettingsRepository.ENABLED))
            // The setup text's action opens the device info screen while developer options are off.
            TabFixture.until { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
            activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
            assertEquals("com.android.settings.Settings\$MyDeviceInfoActivity", activity.nextScreen())

            val app = RuntimeEnvironment.getApplication()
            Settings.Global.putString(app.contentResolver, "development_settings_enabled", "1")
            Settings.Secure.putString(app.contentResolver, "sysui_qs_tiles", "wifi," + SensorManagerHolder.SENSORS_OFF_TILE)
            shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
            sensorsOff.isChecked = true
            TabFixture.idle()
            assertEquals(true, fragment.viewModel.networkRepo.dataStore.read(AsoSettingsRepository.ENABLED))
        } finally {
            DeviceFlagOverride.set("isAndroid11Or12", android11Or12)
        }
    }
}
