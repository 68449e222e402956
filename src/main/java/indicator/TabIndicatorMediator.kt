package indicator

import android.content.Context
import androidx.appcompat.widget.SeslIndicator
import androidx.viewpager2.widget.ViewPager2
import telvatec.KmsAdapter

/**
 * Shows [adapter]'s pages in the pager and keeps a dot indicator in step with it: one dot per page (added as its items
 * grow), the dot of the shown page selected, and a tap on a dot showing that page.
 */
class TabIndicatorMediator(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val indicator: SeslIndicator,
    private val pager: ViewPager2,
    adapter: KmsAdapter
) {
    init {
        pager.adapter = adapter
        adapter.listener = listeners.SizeListener { size ->
            while (indicator.m.size < size) indicator.addIndicator()
            indicator.setSelectedPosition(pager.currentItem)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.setSelectedPosition(position)
            }
        })
        indicator.setOnItemClickListener { position -> pager.currentItem = position }
    }
}
