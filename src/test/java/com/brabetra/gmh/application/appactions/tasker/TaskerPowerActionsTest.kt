package com.brabetra.gmh.application.appactions.tasker

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.battery.ProtectFixture
import app.battery2.SensorManagerHolder
import app.dialog.DialogContentFragment
import app.prefs.AppStateController
import app.prefs.AsoSettingsRepository
import app.prefs.AutoSensorsRepository
import app.prefs.MiraFenKeys
import app.prefs.PreventStdPrefs
import app.prefs.PrefsRepository
import app.prefs.QdzKeys
import app.prefs.ServiceKeys
import app.prefs.SettingsController
import app.prefs2.PrefKeys
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.fragments.TabFixture
import com.brabetra.gmh.taskerplugin.DynamicInputActivity
import com.brabetra.gmh.ui.dozemod.FakeRootShell
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfigHelper
import com.fenvolia.taskerpluginlibrary.condition.TaskerPluginRunnerConditionNoOutputOrInputOrUpdateEvent
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plugin.SatisfiedResult
import tasker.InputSpecs

/**
 * The host takes the bundle a config screen returns (or, for the screens the licence gate hides, the
 * bundle their config helper builds), fires it, and the runner's registered handler changes the app's state.
 */
@RunWith(RobolectricTestRunner::class)
class TaskerPowerActionsTest {
    private val host = TaskerDisplayActionsTest()
    private val app get() = host.app
    private val component get() = host.component
    private val settings get() = host.settings

    @After
    fun masterBackOn() {
        GmhApp.mutableEnabledFlow.value = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun Any.store() = this as DataStore<Preferences>

    /** Keep smooth (CleanerRunCoroutine) with its CPU limit, which the engine applies in power saving (PreventStdPrefs). */
    @Test
    fun keepSmoothActionTurnsKeepSmoothInPowerSavingOnWithTheCpuLimit() {
        TabFixture.startService()
        val bundle = host.helperBundle(4, SetKeepSmoothInput(keepSmooth = true, keepSmoothCpuLimit = true))
        assertTrue(host.fire(bundle).success)
        host.assertStored(true, settings, SettingsController.keepRrmKey)
        val modes = (component.prefsRepositoryProvider.get() as PrefsRepository).prefs
        host.await { (modes.value as PreventStdPrefs).enabled }
        assertTrue((modes.value as PreventStdPrefs).enabled)
        TabFixture.stopService()
    }

    /** With the accessibility service running, the action stores every value under the key the battery screen writes. */
    @Test
    fun batteryProtectionActionStoresItsValuesAsTheBatteryScreenDoes() {
        TabFixture.startService()
        val bundle = host.helperBundle(8, SetMiraFenInput(true, 85, 70, true, false, 60))
        assertTrue(host.fire(bundle).success)
        val store = (component.appStateControllerProvider.get() as AppStateController).dataStore
        host.assertStored(60, store, MiraFenKeys.passThruLimited)
        host.assertStored(true, store, MiraFenKeys.miraFenOn)
        host.assertStored(85, store, MiraFenKeys.miraFenLimited)
        host.assertStored(70, store, MiraFenKeys.miraFenMin)
        host.assertStored(true, store, MiraFenKeys.miraFenPostMax)
        host.assertStored(false, store, MiraFenKeys.passThru)
        TabFixture.stopService()
    }

    /** On a rooted device the screen offers limits from 40 %; a charge limit let go below them pulls the lower bars down. */
    @Test
    @Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
    fun batteryProtectionScreenPullsTheRechargeAndPassThroughBarsDownToTheChargeLimit() {
        ProtectFixture.device(level = 50, plugged = false)
        val screen = Robolectric.buildActivity(ActivityConfigSetMiraFen::class.java).setup().get()
        host.idle()
        val content = screen.binding.content
        content.passThruLimitSlider.progress = 70
        assertEquals(65, content.passThruLimitSlider.progress)
        content.miraFenMaxSlider.progress = 20
        shadowOf(content.miraFenMaxSlider).onSeekBarChangeListener.onStopTrackingTouch(content.miraFenMaxSlider)
        val input = screen.inputForTasker.regular
        assertEquals(listOf(60, 60, 60), listOf(input.miraFenLimit, input.miraFenRechargeLevel, input.passThruLimit))
        assertEquals(listOf("60%", "60%"), listOf(content.miraFenMaxCharge.text.toString(), content.miraFenMinCharge.text.toString()))
        FakeRootShell.reset()
    }

    @Test
    fun quickDozeActionStoresTheMaintenanceWindow() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        val bundle = host.helperBundle(9, SetQuickDozeInput(30))
        assertEquals(30, bundle.getInt("qdm"))
        assertTrue(host.fire(bundle).success)
        host.assertStored(30, settings, QdzKeys.qdzMwi)
    }

    @Test
    fun quickDozeWindowOfMinusOneTurnsQuickDozeOff() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        assertTrue(host.fire(host.helperBundle(9, SetQuickDozeInput(-1))).success)
        host.assertStored(false, settings, QdzKeys.ENABLED)
    }

    @Test
    fun sensorsOffActionTurnsAutoSensorsOffOn() {
        Settings.Global.putString(app.contentResolver, "development_settings_enabled", "1")
        Settings.Secure.putString(app.contentResolver, "sysui_qs_tiles", "wifi," + SensorManagerHolder.SENSORS_OFF_TILE)
        val bundle = host.configure(ActivityConfigSetSensorOff::class.java) {
            host.idle()
            assertTrue(it.binding.rivDisable.isChecked)
            it.binding.rivEnable.performClick()
        }
        assertEquals("1", bundle.getString("aso"))
        assertTrue(host.fire(bundle).success)
        host.assertStored(true, component.createPrefsHelper().dataStore.store(), AsoSettingsRepository.asoKey)
    }

    /** "2" and "3" (turn the sensors-off tile on / off) open the shade through the accessibility service to work the tile. */
    @Test
    fun sensorsOffTileActionsWorkTheTileThroughTheService() {
        TabFixture.startService()
        val service = shadowOf(GmhService.instance!!)
        for (state in listOf("2", "3")) {
            service.globalActionsPerformed.clear()
            assertTrue(host.fire(host.helperBundle(12, SetSensorsOffInput(state))).success)
            host.await { AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS in service.globalActionsPerformed }
            assertTrue(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS in service.globalActionsPerformed)
        }
        TabFixture.stopService()
    }

    @Test
    fun sensorsOffScreenAsksForAccessWithoutTheTile() {
        val screen = Robolectric.buildActivity(ActivityConfigSetSensorOff::class.java).setup().get()
        host.idle()
        assertTrue(screen.supportFragmentManager.fragments.any { it is DialogContentFragment })
        assertFalse(screen.binding.rivDisable.isChecked)
    }

    @Test
    fun autoSyncActionTurnsSyncOffOnScreenOff() {
        val bundle = host.configure(ActivityConfigSetAutoSync::class.java) { it.binding.switcher.isChecked = true }
        assertTrue(host.fire(bundle).success)
        host.assertStored(true, app.licenseStore.dataStore, PrefKeys.DIS_SYN)
    }

    @Test
    fun netSpeedActionTurnsTheIndicatorOn() {
        val bundle = host.configure(ActivityConfigSetNetSpeed::class.java) { it.binding.switcher.isChecked = true }
        assertTrue(host.fire(bundle).success)
        val repo = component.autoSensorsRepositoryProvider.get() as AutoSensorsRepository
        host.assertStored(true, repo.dataStore.store(), ServiceKeys.kisKey)
    }

    @Test
    fun conditionQueryOfAnEventIsAnsweredSatisfied() {
        val query = Intent("com.twofortyfouram.locale.intent.action.QUERY_CONDITION").setPackage(app.packageName)
            .putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", Bundle().apply {
                putString(TaskerPluginRunner.EXTRA_ACTION_RUNNER_CLASS, TaskerPluginRunnerConditionNoOutputOrInputOrUpdateEvent::class.java.name)
            })
        var code: Int? = null
        val last = object : android.content.BroadcastReceiver() {
            override fun onReceive(context: android.content.Context, intent: Intent) { code = resultCode }
        }
        app.sendOrderedBroadcast(query, null, last, null, Activity.RESULT_CANCELED, null, null)
        host.await { code != null }
        assertEquals(SatisfiedResult.RESULT_CONDITION_SATISFIED, code)
    }

    @Test
    fun dynamicInputSetsTheOptionsFromTheVariablesTaskerResolved() {
        val screen = Robolectric.buildActivity(DynamicInputActivity::class.java).setup().get()
        assertEquals(InputSpecs.all.map { "%" + it.key }, screen.fields.values.map { it.hint.toString() })
        screen.fields.getValue("master").setText("%gmh_master")
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val bundle = shadowOf(screen).resultIntent.getBundleExtra(TaskerPluginConfigHelper.EXTRA_BUNDLE)!!
        assertEquals("master", bundle.getString(TaskerPluginConfigHelper.EXTRA_VARIABLE_REPLACE_KEYS))
        bundle.putString("master", "false") // Tasker replaces %gmh_master before it fires the action
        assertTrue(host.fire(bundle).success)
        assertFalse(GmhApp.enabledFlow.value)
    }
}
