package u8

import com.google.android.material.tabs.TabLayout

/** Tab listener that hands each newly selected tab to [action]; [kind] tells the screens' uses apart. */
class ScrollListener(
    @JvmField val kind: Int,
    private val action: (TabLayout.Tab) -> Any?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        action(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
