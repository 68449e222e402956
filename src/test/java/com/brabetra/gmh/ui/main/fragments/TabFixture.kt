package com.brabetra.gmh.ui.main.fragments

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/** Starts the main screen on a tab, as MainTabsTest reaches the tabs. */
internal object TabFixture {
    private var service: ServiceController<GmhService>? = null

    fun idle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Idles until [done] holds (at most 300 steps) and asserts it. */
    fun until(done: () -> Boolean) {
        repeat(300) { if (done()) return; idle(1) }
        org.junit.Assert.assertTrue(done())
    }

    /** The accessibility service runs with WRITE_SECURE_SETTINGS granted, so the access check passes. */
    fun startService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        service = Robolectric.buildService(GmhService::class.java).create().bind().also {
            GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it.get())
        }
    }

    fun stopService() {
        service?.destroy()
        service = null
        GmhService.instance = null
    }

    fun open(tabId: Int, beforeTab: () -> Unit = {}): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(5)
        beforeTab()
        (find(activity.window.decorView, BottomNavigationView::class.java) as BottomNavigationView).selectedItemId = tabId
        idle()
        return activity
    }

    inline fun <reified T : Fragment> MainActivity.tab(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    fun MainActivity.nextScreen(): String? = shadowOf(this).nextStartedActivity?.component?.className

    fun find(view: View, type: Class<*>): View? {
        if (type.isInstance(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The sticky battery state: plugged in to AC, or on battery. */
    fun plugged(on: Boolean) = RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PLUGGED, if (on) BatteryManager.BATTERY_PLUGGED_AC else 0))

    fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    /** The switch in a screen's toolbar. */
    fun switchBar(activity: Activity) = (find(activity.window.decorView, ToolbarLayout::class.java) as ToolbarLayout).switchBar

    /** With the service running and the charger in, opens [type] with its switch and its option [optionId] on. */
    fun <T : Activity> onWithOptionWhilePlugged(type: Class<T>, optionId: Int): T {
        startService()
        plugged(true)
        val activity = start(type)
        switchBar(activity).isChecked = true
        idle()
        activity.findViewById<SwitchItemView>(optionId)!!.isChecked = true
        idle()
        return activity
    }

    fun screenOff() {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(5)
    }
}
