package app.doze

import android.os.Looper
import android.provider.Settings
import app.prefs.FeatureKeys
import app.prefs.ForceResizeController
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** While the force-resizable tweak is on, a change of Global force_resizable_activities re-applies 1. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DisplaySettingsSuspendLambdaTest {
    private val app = RuntimeEnvironment.getApplication() as GmhApp
    private val resolver = app.contentResolver
    private val key = "force_resizable_activities"

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Runs off the main thread while the main looper idles: the app's DataStore work must not wait on a blocked main thread. */
    private fun <T> await(block: suspend () -> T): T {
        val result = GmhApp.appScope.async { block() }
        idleUntil { result.isCompleted }
        return result.getCompleted()
    }

    private fun tweakOn(observer: DisplaySettingsObserver) =
        await { observer.settingsDBTweaksRepo.dataStore.data.first()[ForceResizeController.FORCE_RESIZE_KEY] }

    /** Both branches in one test: the app's preferences DataStore can be opened once per test JVM file. */
    @Test
    fun tweakReappliesOneAfterSomethingElseWritesZeroAndSwitchesItselfOffWithoutThePermissionRecordingTheScalesInPercent() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        val observer = app.deviceSettingsObserver
        await { observer.settingsDBTweaksRepo.writeForceResize(true) }
        assertEquals("1", Settings.Global.getString(resolver, key))

        Settings.Global.putInt(resolver, key, 0)
        observer.onChange(false, DisplaySettingsObserver.forceResizableUri)
        idleUntil { Settings.Global.getString(resolver, key) == "1" }
        assertEquals("1", Settings.Global.getString(resolver, key))

        shadowOf(app).denyPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Global.putInt(resolver, key, 0)
        observer.onChange(false, DisplaySettingsObserver.forceResizableUri)
        idleUntil { tweakOn(observer) == false }

        assertEquals(false, tweakOn(observer))
        assertEquals("0", Settings.Global.getString(resolver, key))

        listOf("animator_duration_scale", "window_animation_scale", "transition_animation_scale")
            .forEach { Settings.Global.putFloat(resolver, it, 0.5f) }
        await { observer.settingsDBTweaksRepo.setForceResize(true) }
        val stored = await { observer.settingsDBTweaksRepo.dataStore.data.first() }
        assertEquals(listOf<Any?>(50f, 50f, 50f, true),
            listOf(stored[FeatureKeys.animodAd], stored[FeatureKeys.animodWts], stored[FeatureKeys.animodAts], stored[FeatureKeys.animodOn]))
    }
}
