// Stand-in for OneUI's RadioItemView (dev.oneuiproject.oneui.widget), a LinearLayout row with a RadioButton and title/summary TextViews
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

class RadioItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val radioButton = RadioButton(context).apply { isClickable = false }
    private val titleView = TextView(context)
    private val summaryView = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(radioButton)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(summaryView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "title")?.let { value ->
            title = if (value.startsWith("@")) value.substring(1).toIntOrNull()?.let { context.getText(it) } ?: value else value
        }
        setOnClickListener { (parent as? RadioItemViewGroup)?.check(id) ?: run { isChecked = true } }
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

    var isChecked: Boolean
        get() = radioButton.isChecked
        set(value) { radioButton.isChecked = value }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        radioButton.isEnabled = enabled
        titleView.isEnabled = enabled
    }
}
