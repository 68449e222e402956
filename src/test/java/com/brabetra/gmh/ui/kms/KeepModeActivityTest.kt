package com.brabetra.gmh.ui.kms

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.battery2.DeviceFlagOverride
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.main.fragments.TabFixture
import com.brabetra.gmh.xposed.HookedStatus
import com.brabetra.gmh.xposed.Status
import de.robv.android.xposed.XC_MethodReplacement
import de.robv.android.xposed.XposedBridge
import de.robv.android.xposed.XposedHelpers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** Keep smoothness under battery saver; the screen shows the branch of the app's state. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HookedStatus::class], instrumentedPackages = ["com.brabetra.gmh.xposed"])
class KeepModeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<KeepModeActivity>>()
    private val privileged = GmhApp.appState.isEnabledFull.value
    private var restriction: Boolean? = null

    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun open(): KeepModeActivity {
        val screen = Robolectric.buildActivity(KeepModeActivity::class.java).setup()
        screens += screen
        settle()
        return screen.get()
    }

    private fun restricted(): String? = Settings.Global.getString(app.contentResolver, "restricted_device_performance")

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        GmhApp.appState.isEnabledFull.value = privileged
        restriction?.let { DeviceFlagOverride.set("supportsPerformanceRestriction", it) }
        unhookVersion()
        TabFixture.stopService()
        GmhService.instance = null
    }

    private fun versionGetter() = Status::class.java.getDeclaredMethod("getVersion")

    private fun unhookVersion() = XposedBridge.getHooks(versionGetter()).forEach { XposedBridge.unhookMethod(versionGetter(), it) }

    @Test
    fun privilegedCpuLimitSwitchWritesRestrictedDevicePerformance() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
        GmhApp.appState.isEnabledFull.value = true
        // A Samsung panel whose power saving has the refresh and restricted-performance keys.
        restriction = DeviceFlagOverride.set("supportsPerformanceRestriction", true)
        val binding = open().binding

        binding.kmsLimitCpuSwitch.performClick()
        assertEquals("1,1", restricted())
        binding.kmsLimitCpuSwitch.performClick()
        assertEquals("0,1", restricted())
    }

    @Test
    fun privilegedShowsTheCpuSwitchActiveModuleTheBypassSwitchElseTheGuide() {
        GmhApp.appState.isEnabledFull.value = false
        val guide = open()
        assertEquals(View.VISIBLE, guide.binding.kmsNoteText.visibility)
        assertEquals(View.GONE, guide.binding.ksmLimitCpuFrame.visibility)
        assertEquals(4, guide.binding.viewPagerDot.adapter?.itemCount)

        // The module's self-check, as the framework applies HooksEntry's hook in the app's process.
        XposedHelpers.findAndHookMethod(Status::class.java, "getVersion", XC_MethodReplacement.returnConstant(356))
        assertTrue(Status.isModuleActive)
        val module = open().binding
        assertEquals(View.VISIBLE, module.ksmLimitCpuFrame.visibility)
        assertEquals(View.GONE, module.kmsLimitCpuSwitch.visibility)
        assertTrue(module.xposeBypassedSwitch.visibility == View.VISIBLE && module.xposeBypassedSwitch.isChecked)
        assertEquals(View.GONE, module.kmsNoteText.visibility)
        unhookVersion()

        GmhApp.appState.isEnabledFull.value = true
        val privilegedScreen = open().binding
        assertEquals(View.VISIBLE, privilegedScreen.kmsLimitCpuSwitch.visibility)
        assertEquals(View.GONE, privilegedScreen.xposeBypassedSwitch.visibility)
        assertEquals(View.GONE, privilegedScreen.kmsNoteText.visibility)
    }

    @Test
    fun toolbarSwitchStoresKeepSmoothAndTheScreenShowsTheStoredFlag() {
        TabFixture.startService()
        val first = open().binding.toolbar.switchBar
        val stored = first.isChecked
        first.performClick()
        settle()
        val reopened = open().binding.toolbar.switchBar
        assertEquals(!stored, reopened.isChecked)

        reopened.performClick()
        settle()
        assertEquals(stored, open().binding.toolbar.switchBar.isChecked)
    }
}
