package com.brabetra.gmh.ui.main.fragments

import android.provider.Settings
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.TabFixture.tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The refresh-rate tab's standard / adaptive / high tabs (RefreshRateTabListener, ScheduleUpdateJob.updateMode). */
@RunWith(RobolectricTestRunner::class)
class RefreshRateModeTabTest {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    @After
    fun stop() = TabFixture.stopService()

    private fun mode() = Settings.Secure.getInt(resolver, "refresh_rate_mode", 0)

    /** The tab opens on the device's mode: High, set in Settings while the tab shows. */
    private fun openOnHigh(): FragmentRefreshRates {
        val fragment = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>()
        Settings.Secure.putInt(resolver, "refresh_rate_mode", 2)
        TabFixture.idle()
        assertEquals(3, fragment.binding.modeTabs.tabCount)
        assertEquals(2, fragment.binding.modeTabs.selectedTabPosition)
        return fragment
    }

    @Test
    fun choosingStandardWritesTheMode() {
        TabFixture.startService()
        val tabs = openOnHigh().binding.modeTabs

        tabs.getTabAt(0)!!.select()
        TabFixture.idle()
        assertEquals(0, mode())
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun withoutWriteSecureSettingsChoosingAModeWritesNothing() {
        val tabs = openOnHigh().binding.modeTabs

        tabs.getTabAt(0)!!.select()
        TabFixture.idle()
        assertEquals(2, mode())
    }
}
