package app.battery

import android.content.Intent
import com.brabetra.gmh.ui.main.fragments.TabFixture
import android.os.BatteryManager
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import androidx.room.util.performBlocking
import app.model.resolution.RefreshRateSpec
import app.profile.CustomProfile
import app.profiles2.CustomProfileDao
import app.startup.AppComponent2
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.perapp.PerAppActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The engine's per-app rule: when an app with a stored profile shows its window, its rate is written. */
@RunWith(RobolectricTestRunner::class)
class WindowScannerTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private var service: ServiceController<GmhService>? = null

    @After
    fun stop() {
        service?.destroy()
        GmhService.instance = null
    }

    @Test
    fun aWindowOfAnAppWithAProfileGetsItsRate() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        storeProfile("com.example.maps")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC).putExtra(BatteryManager.EXTRA_LEVEL, 80))

        val gmh = connect()
        val manager = gmh.refreshRateManager
        idle { manager.savedHost.containsKey("com.example.maps") && manager.charging }
        // The engine's own start-up writes (its range, the loaders) run out before the window shows.
        TabFixture.idle(10)
        showWindow(gmh, "com.example.maps")
        idle { Settings.System.getFloat(app.contentResolver, "min_refresh_rate", 0f) == 90f }
    }

    /** The per-app screen's switch reaches the engine, and a profile picked while the service runs applies at the app's next window change. */
    @Test
    fun theSwitchAndAProfilePickedWhileTheServiceRunsReachTheEngine() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        TabFixture.plugged(true)
        val gmh = connect()
        val manager = gmh.refreshRateManager
        idle { manager.charging }

        val switchBar = TabFixture.switchBar(Robolectric.buildActivity(PerAppActivity::class.java).setup().get())
        switchBar.isChecked = true
        idle { manager.profileEnabled }
        switchBar.isChecked = false
        idle { !manager.profileEnabled }

        storeProfile("com.example.video")
        TabFixture.idle(10)
        showWindow(gmh, "com.example.video")
        idle { Settings.System.getFloat(app.contentResolver, "min_refresh_rate", 0f) == 90f }
    }

    private fun connect(): GmhService = Robolectric.buildService(GmhService::class.java).create().bind().also { service = it }.get().also {
        GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it)
    }

    /** A 90 Hz profile for [pkg] in the table the per-app screen writes. */
    private fun storeProfile(pkg: String) {
        val dao = (app.generatedComponent() as AppComponent2).customProfileDaoProvider.get() as CustomProfileDao
        Thread { performBlocking(dao.database, false, true) { dao.updateAdapter.insert(it, listOf(CustomProfile(pkg, RefreshRateSpec(2, 90f, 90f, 0f, 0f), 0))) } }
            .apply { start(); join() }
    }

    /** [pkg]'s window comes to the front. */
    private fun showWindow(gmh: GmhService, pkg: String) {
        val window = AccessibilityWindowInfo.obtain()
        shadowOf(window).setType(AccessibilityWindowInfo.TYPE_APPLICATION)
        shadowOf(window).setRoot(AccessibilityNodeInfo.obtain().apply { packageName = pkg })
        shadowOf(gmh).setWindows(listOf(window))
        gmh.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED))
    }

    private fun idle(until: () -> Boolean) = TabFixture.until(until)
}
