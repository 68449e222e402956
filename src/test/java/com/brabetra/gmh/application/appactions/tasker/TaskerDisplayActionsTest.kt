package com.brabetra.gmh.application.appactions.tasker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.IWindowManager
import android.view.KeyEvent
import android.view.WindowManagerGlobal
import android.widget.RadioButton
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.listeners.TaskerActionSession
import app.prefs.CommonKeys
import app.prefs2.PrefKeys.INDICATOR
import app.prefs2.PrefKeys.MIN_HZ_NPM
import app.prefs.SettingsController
import app.prefs.HzSettingKeys
import app.startup.AppComponent2
import app.base.BaseBindingActivity
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.fragments.TabFixture
import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfigHelper
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The host takes the bundle a config screen returns (or, for the screens the licence gate hides, the bundle
 * the config helper builds), fires it, and the runner's registered handler changes the app's state.
 */
@RunWith(RobolectricTestRunner::class)
class TaskerDisplayActionsTest {
    internal val app get() = RuntimeEnvironment.getApplication() as GmhApp
    internal val component get() = app.generatedComponent() as AppComponent2
    internal val settings get() = (component.settingsControllerProvider.get() as SettingsController).prefsDataStore

    @After
    fun masterBackOn() {
        GmhApp.mutableEnabledFlow.value = true
    }

    @Test
    fun masterActionTurnsTheAppsSwitchOff() {
        val bundle = configure(ActivityConfigSetMaster::class.java) { it.binding.switcher.isChecked = false }
        assertTrue(fire(bundle).success)
        assertFalse(GmhApp.enabledFlow.value)
    }

    @Test
    fun refreshModeActionWritesTheChosenMode() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        val bundle = configure(ActivityConfigSetRrm::class.java) { it.binding.rbHigh.performClick() }
        assertTrue(fire(bundle).success)
        assertEquals(2, Settings.Secure.getInt(app.contentResolver, "refresh_rate_mode", -1))
    }

    @Test
    fun refreshModeChoicesAreDisabledWithoutWriteSecureSettings() {
        val b = Robolectric.buildActivity(ActivityConfigSetRrm::class.java).setup().get().binding
        assertEquals(android.view.View.VISIBLE, b.info.visibility)
        assertFalse(b.rbStandard.isEnabled || b.rbAdaptive.isEnabled || b.rbHigh.isEnabled)
    }

    @Test
    fun adaptiveActionStoresTheNormalRange() {
        val bundle = helperBundle(0, SetAdpHzInput(adpHzNpm = "60.0-120.0"))
        assertTrue(fire(bundle).success)
        assertStored(60f, settings, MIN_HZ_NPM as Preferences.Key<Float>)
        assertStored(120f, settings, HzSettingKeys.maxHzNpmKey as Preferences.Key<Float>)
    }

    /** The normal peak the action sets (AlertCheckCoroutine kind 1) is the high-mode rate the engine applies. */
    @Test
    fun highHzActionSetsTheNormalPeakTheEngineApplies() {
        TabFixture.startService()
        val bundle = helperBundle(2, SetHiHzInput(hiHzNpm = "90"))
        assertTrue(fire(bundle).success)
        val engine = GmhService.instance!!.mirafenManager
        await { engine.currentProfile?.standardHz == 90f }
        assertEquals(90f, engine.currentProfile.standardHz)
        TabFixture.stopService()
    }

    @Test
    fun perAppActionTurnsPerAppProfilesOn() {
        val bundle = helperBundle(7, SetPerAppInput("true"))
        assertTrue(fire(bundle).success)
        assertStored(true, settings, CommonKeys.PER_APP_PROFILES)
    }

    @Test
    fun resolutionActionForcesTheChosenSizeAndOneSavedWithoutAChoiceIsRefused() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        val sizes = mutableListOf<List<Any?>>()
        val windowManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWindowManager::class.java)) { _, method, args ->
            if (method.name == "setForcedDisplaySize") sizes += args.toList()
            defaultOf(method.returnType)
        } as IWindowManager
        ReflectionHelpers.setStaticField(WindowManagerGlobal::class.java, "sWindowManagerService", windowManager)
        try {
            val bundle = configure(ActivityConfigSetReso::class.java) { (it.binding.radioGroup.getChildAt(0) as RadioButton).isChecked = true }
            assertEquals("320x470", bundle.getString("res"))
            assertTrue(fire(bundle).success)
            await { sizes.isNotEmpty() }
            assertEquals(listOf<Any?>(0, 320, 470), sizes.single())

            val none = configure(ActivityConfigSetReso::class.java) { it.binding.radioGroup.clearCheck() }
            assertNull(none.getString("res"))
            assertFalse(fire(none).success)
            assertEquals(1, sizes.size)
        } finally {
            ReflectionHelpers.setStaticField(WindowManagerGlobal::class.java, "sWindowManagerService", null)
        }
    }

    @Test
    fun hzMonitorActionTurnsTheMonitorOn() {
        val bundle = configure(ActivityConfigSetHzMonitor::class.java) { it.binding.switcher.isChecked = true }
        assertTrue(fire(bundle).success)
        assertStored(true, component.createLogger().dataStore, INDICATOR)
    }

    /** Tasker's part: start the config screen, let [choose] pick the values, save with Back, keep the returned bundle. */
    internal fun <A : BaseBindingActivity<*, *>> configure(screen: Class<A>, choose: (A) -> Unit): Bundle {
        val activity = Robolectric.buildActivity(screen, Intent(app, screen)).setup().get()
        choose(activity)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getBundleExtra(TaskerPluginConfigHelper.EXTRA_BUNDLE)!!
    }

    /** The bundle the action's config helper (TaskerActionSession [variant]) builds for [input]. */
    internal fun <T : Any> helperBundle(variant: Int, input: T): Bundle {
        var result: Intent? = null
        val config = object : TaskerPluginConfig<T> {
            override val context get() = app
            override val intent: Intent? get() = null
            override val inputForTasker get() = TaskerInput(input)
            override fun assignFromInput(input: TaskerInput<T>) = Unit
            override fun setResult(resultCode: Int, data: Intent?) { result = data }
            override fun finish() = Unit
        }
        TaskerActionSession(config, variant).runAction()
        return result!!.getBundleExtra(TaskerPluginConfigHelper.EXTRA_BUNDLE)!!
    }

    /** Tasker fires the configured action: the runner named in the bundle runs with the input stored there. */
    internal fun fire(bundle: Bundle): TaskerPluginResult<*> {
        idle()
        return TaskerPluginRunnerAction.runFromIntent(app, Intent().putExtra(TaskerPluginConfigHelper.EXTRA_BUNDLE, bundle))
    }

    internal fun <T> assertStored(expected: T, store: DataStore<Preferences>, key: Preferences.Key<T>) {
        fun read() = runBlocking { store.data.first()[key] }
        await { read() == expected }
        assertEquals(expected, read())
    }

    internal fun await(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            idle()
        }
    }

    internal fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        else -> null
    }
}
