package app.battery

import android.app.NotificationManager
import com.brabetra.gmh.ui.main.fragments.TabFixture
import android.content.Intent
import android.view.View
import androidx.datastore.preferences.core.edit
import app.prefs.HzOverlayKeys
import app.prefs.DisplayMode
import app.prefs2.PrefKeys
import app.startup.AppComponent2
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The monitor's rules: where it shows by mode, what stopping undoes, and that it needs the connected service. */
@RunWith(RobolectricTestRunner::class)
class HzOverlayControllerTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private val store get() = (app.generatedComponent() as AppComponent2).createLogger().dataStore
    private var service: ServiceController<GmhService>? = null

    @After
    fun stop() {
        service?.destroy()
        GmhService.instance = null
        HzOverlayController.state = PlaybackState.STOPPED
    }

    @Test
    fun overlayModeShowsOnlyTheOverlayBothAddsTheNotificationAndOffTakesBothAway() {
        val controller = connect()
        store(on = true, mode = DisplayMode.OVERLAY)
        idle { HzOverlayController.state == PlaybackState.PLAYING }
        val overlay = controller.overlay.stageView
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("60", controller.overlay.hzText.text.toString())
        assertNull(notification())

        store(on = true, mode = DisplayMode.BOTH)
        idle { notification() != null }
        assertEquals(View.VISIBLE, overlay.visibility)

        store(on = false, mode = DisplayMode.BOTH)
        idle { HzOverlayController.state == PlaybackState.STOPPED }
        assertNull(notification())
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun switchingFromTheNotificationToBothWhilePlayingShowsTheRateOnTheNewOverlay() {
        val controller = connect()
        store(on = true, mode = DisplayMode.STATUS)
        idle { notification() != null }

        store(on = true, mode = DisplayMode.BOTH)
        idle { controller.overlay.stageView.visibility == View.VISIBLE }
        assertEquals("60", controller.overlay.hzText.text.toString())
    }

    @Test
    fun twoSecondsAfterScreenOffTheMonitorPausesAndScreenOnResumesIt() {
        connect()
        store(on = true, mode = DisplayMode.STATUS)
        idle { notification() != null }

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle { HzOverlayController.state == PlaybackState.PAUSED }
        assertNull(notification())

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle { notification() != null }
        assertEquals(PlaybackState.PLAYING, HzOverlayController.state)
    }

    @Test
    fun theStoredSwitchStartsNothingUntilTheServiceConnects() {
        service = Robolectric.buildService(GmhService::class.java).create()
        store(on = true, mode = DisplayMode.STATUS)
        idle(30)
        assertEquals(PlaybackState.STOPPED, HzOverlayController.state)
        assertNull(notification())

        GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service!!.get())
        idle { notification() != null }
        assertEquals(PlaybackState.PLAYING, HzOverlayController.state)
    }

    /** A stored overlay value reaches the shown overlay on the main thread, where a view's layout may change. */
    @Test
    fun aStoredOverlayValueReachesTheOverlayOnTheMainThread() {
        val failures = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            val controller = connect()
            store(on = true, mode = DisplayMode.OVERLAY)
            idle { HzOverlayController.state == PlaybackState.PLAYING }
            runBlocking { store.edit { it[HzOverlayKeys.sizeKey] = 30 } }
            idle { controller.overlay.textSize == 30 }
            idle(10)
            assertEquals(emptyList<Throwable>(), failures)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    private fun connect(): HzOverlayController {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        service = Robolectric.buildService(GmhService::class.java).create().bind().also {
            GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it.get())
        }
        return service!!.get().hzMntrManager
    }

    private fun store(on: Boolean, mode: DisplayMode) = runBlocking {
        store.edit { it[PrefKeys.INDICATOR] = on; it[HzOverlayKeys.modeKey] = mode.ordinal }
    }

    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(6)

    private fun idle(steps: Int) = TabFixture.idle(steps)

    private fun idle(until: () -> Boolean) = TabFixture.until(until)
}
