// Stand-in for OneUI's RelativeLinksCard (dev.oneuiproject.oneui.widget), a vertical LinearLayout card showing links under a screen
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class RelativeLinksCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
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
