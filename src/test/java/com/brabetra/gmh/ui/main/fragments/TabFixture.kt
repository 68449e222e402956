package com.brabetra.gmh.ui.main.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
}
