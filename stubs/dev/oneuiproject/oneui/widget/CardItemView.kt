// Stand-in for OneUI's CardItemView (dev.oneuiproject.oneui.widget), built on a LinearLayout with an icon, title/summary TextViews and an end ImageView
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class CardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val iconView = ImageView(context).apply { visibility = View.GONE }
    private val titleView = TextView(context)
    private val summaryView = TextView(context).apply { visibility = View.GONE }
    private val divider = View(context).apply { visibility = View.GONE }
    private var fullWidthDivider = false

    val endImageView: ImageView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(summaryView)
        }
        addView(iconView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endImageView)
        attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "title")?.let { value ->
            title = if (value.startsWith("@")) value.substring(1).toIntOrNull()?.let { context.getText(it) } ?: value else value
        }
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

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
        iconView.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    fun setShowTopDivider(show: Boolean) {
        divider.visibility = if (show) View.VISIBLE else View.GONE
        // A one-pixel line along the top, drawn over the row rather than taking a place in it.
        foreground = if (show) LayerDrawable(arrayOf(ColorDrawable(0x1F000000))).apply {
            setLayerGravity(0, Gravity.TOP or Gravity.FILL_HORIZONTAL)
            setLayerHeight(0, 1)
        } else null
    }

    fun setFullWidthDivider(fullWidth: Boolean) {
        fullWidthDivider = fullWidth
        divider.setPadding(0, 0, 0, 0)
    }

    fun setShowBadge(show: Boolean) {
        endImageView.isActivated = show
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
        summaryView.isEnabled = enabled
    }
}
