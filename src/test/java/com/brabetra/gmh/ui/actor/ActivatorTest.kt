package com.brabetra.gmh.ui.actor

import android.content.Intent
import android.os.Looper
import app.prefs.AppStateController
import app.prefs.MiraFenKeys
import app.shortcuts.ShortcutInfoFactory
import app.shortcuts.TileInfo
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.appactions.tasker.TaskerDisplayActionsTest
import com.brabetra.gmh.ui.main.fragments.TabFixture
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The invisible Activator hands a shortcut's ACTION_KEY/ACTION_VALUE to the registered handler and finishes. */
@RunWith(RobolectricTestRunner::class)
class ActivatorTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp

    @After
    fun masterBackOn() {
        GmhApp.mutableEnabledFlow.value = true
    }

    /** The launcher intent of one of the app's predefined shortcuts. */
    private fun shortcutIntent(id: String): Intent {
        var tiles: List<TileInfo>? = null
        GmhApp.backgroundScope.launch { tiles = app.sensorSettings.buildShortcuts() }
        repeat(300) {
            if (tiles != null) return ShortcutInfoFactory.create(tiles!!.single { it.id == id }, app).intent!!
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("no shortcuts")
    }

    @Test
    fun masterOffShortcutTurnsTheAppsSwitchOffAndFinishes() {
        val activity = Robolectric.buildActivity(Activator::class.java, shortcutIntent("master_switch_off")).setup().get()
        assertFalse(GmhApp.enabledFlow.value)
        assertTrue(activity.isFinishing)
    }

    /** Pass-through on (PrimaryCleanupCoroutine) turns protection on with it; pass-through off leaves protection on. */
    @Test
    fun batteryShortcutsSwitchPassThroughAndProtection() {
        TabFixture.startService()
        val host = TaskerDisplayActionsTest()
        val store = (host.component.appStateControllerProvider.get() as AppStateController).dataStore
        Robolectric.buildActivity(Activator::class.java, shortcutIntent("passthru_on")).setup()
        host.assertStored(true, store, MiraFenKeys.passThru)
        host.assertStored(true, store, MiraFenKeys.miraFenOn)
        Robolectric.buildActivity(Activator::class.java, shortcutIntent("passthru_off")).setup()
        host.assertStored(false, store, MiraFenKeys.passThru)
        host.assertStored(true, store, MiraFenKeys.miraFenOn)
        Robolectric.buildActivity(Activator::class.java, shortcutIntent("mirafen_off")).setup()
        host.assertStored(false, store, MiraFenKeys.miraFenOn)
        TabFixture.stopService()
    }

    @Test
    fun unknownKeyChangesNothingAndFinishes() {
        val intent = shortcutIntent("master_switch_off").putExtra("ACTION_KEY", "no_such_action")
        val activity = Robolectric.buildActivity(Activator::class.java, intent).setup().get()
        assertTrue(GmhApp.enabledFlow.value)
        assertTrue(activity.isFinishing)
    }
}
