/*
 * Holds one dotted divider line inside a frame and pulls its end margin in according to a slide
 * range. The margin is the padding plus the part of the provider's range left over by
 * slideFraction. updateDividerMargin applies it and runs again after every configuration change.
 */
package app.ui.drawer

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import com.brabetra.gmh.R
import util.ArrayUtils

class DrawerDividerView(context: Context) : FrameLayout(context, null, 0) {

    private val itemIconSize: Int
    private val dividerPadding: Int
    private val dividerView: View
    private var slideFraction: Float = -1f
    private var slideRangeProvider: () -> Int =
        { 0 }

    init {
        val res = context.resources
        itemIconSize = res.getDimensionPixelSize(R.dimen.oui_des_drawer_menu_item_icon_size)
        dividerPadding =
            res.getDimensionPixelSize(R.dimen.oui_des_drawer_menu_divider_padding_start_end)

        dividerView = View(context).apply {
            // 5 dp in pixels, truncated, e.g. 15 px at density 3.
            val height = (5 * res.displayMetrics.density).toInt()
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                height
            ).apply {
                marginStart = dividerPadding
                marginEnd = dividerPadding
            }

            setBackgroundResource(R.drawable.oui_des_drawer_menu_dotted_separator)
            alpha = if (ArrayUtils.isLightTheme(context)) 0.87f else 0.5f
        }
        addView(dividerView)

        isClickable = false
        isFocusable = false
    }

    fun setNavRailSlideRangeProvider(provider: () -> Int) {
        slideRangeProvider = provider
    }

    fun updateDividerMargin() {
        // In the layout editor the provider is skipped: the divider is icon-wide at fraction 0 and
        // full-width otherwise.
        if (isInEditMode) {
            (dividerView.layoutParams as LayoutParams).apply {
                width = if (slideFraction == 0f) itemIconSize else LayoutParams.MATCH_PARENT
                dividerView.layoutParams = this
            }
            return
        }
        (dividerView.layoutParams as LayoutParams).apply {
            val maxSlide = slideRangeProvider().toFloat()
            // With a range of 200 px and fraction 0.25 the slide is 150 px; fraction 1 leaves only
            // the padding.
            val currentSlide = maxSlide * (1.0f - slideFraction)
            marginEnd = dividerPadding + currentSlide.toInt()

            dividerView.layoutParams = this
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted so the margin is recomputed on a later message-loop turn, not inside the
        // configuration callback.
        post {
            updateDividerMargin()
        }
    }
}
