// Stand-in for the title-and-summary card that OneUI's TipsCard and RelativeLinksCard (dev.oneuiproject.oneui.widget) share
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

open class TitledCard(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView = TextView(context)
    private val summaryView = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(summaryView)
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) { titleView.text = value }

    var summary: CharSequence?
        get() = summaryView.text
        set(value) {
            summaryView.text = value
            summaryView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
}
