// Stand-in for OneUI's SwitchItemView (dev.oneuiproject.oneui.widget), built on a LinearLayout with title/summary TextViews and a SwitchCompat
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

class SwitchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView = TextView(context)
    private val summaryView = TextView(context).apply { visibility = View.GONE }
    private val badgeView = View(context).apply { visibility = View.GONE }
    private val divider = View(context).apply { visibility = View.GONE }

    /** The switch (OneUI's obfuscated field name, read by the app). */
    @JvmField
    val i: SwitchCompat = SwitchCompat(context)

    /** Leading icon (an app icon in list rows); empty until an image is set. */
    val iconImageView: ImageView = ImageView(context)

    private var listener: ((SwitchItemView, Boolean) -> Unit)? = null
    private var separateSwitch = false
    private var summaryOn: CharSequence? = null
    private var summaryOff: CharSequence? = null
    private var summaryUserUpdatable = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(summaryView)
        }
        addView(iconImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(badgeView, LayoutParams(12, 12))
        addView(i)
        if (attrs != null) {
            attrs.getAttributeValue(ANDROID_NS, "title")?.let { title = resolve(it) }
            attrs.getAttributeValue(ANDROID_NS, "summary")?.let { summary = resolve(it) }
        }
        i.setOnCheckedChangeListener { _, checked ->
            updateSummary()
            listener?.invoke(this, checked)
        }
        isClickable = true
    }

    /** A row without a click listener of its own toggles its switch (unless the switch is separate). */
    override fun performClick(): Boolean {
        if (!hasOnClickListeners() && !separateSwitch) isChecked = !isChecked
        return super.performClick()
    }

    private fun resolve(value: String): CharSequence =
        if (value.startsWith("@")) value.substring(1).toIntOrNull()?.let { context.getText(it) } ?: value else value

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
        get() = i.isChecked
        set(value) { i.isChecked = value }

    fun setOnCheckedChangedListener(listener: ((SwitchItemView, Boolean) -> Unit)?) {
        this.listener = listener
    }

    /** With a separate switch, a click on the row is the row's own click and only the switch toggles. */
    fun setSeparateSwitch(separate: Boolean) {
        separateSwitch = separate
    }

    fun setShowBadge(show: Boolean) {
        badgeView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowTopDivider(show: Boolean) {
        divider.visibility = if (show) View.VISIBLE else View.GONE
        // A one-pixel line along the top, drawn over the row rather than taking a place in it.
        foreground = if (show) LayerDrawable(arrayOf(ColorDrawable(0x1F000000))).apply {
            setLayerGravity(0, Gravity.TOP or Gravity.FILL_HORIZONTAL)
            setLayerHeight(0, 1)
        } else null
    }

    fun setSummaryOn(text: CharSequence?) {
        summaryOn = text
        updateSummary()
    }

    fun setSummaryOff(text: CharSequence?) {
        summaryOff = text
        updateSummary()
    }

    fun setSummaryUserUpdatable(updatable: Boolean) {
        summaryUserUpdatable = updatable
    }

    private fun updateSummary() {
        if (!summaryUserUpdatable) return
        (if (isChecked) summaryOn else summaryOff)?.let { summary = it }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        i.isEnabled = enabled
        titleView.isEnabled = enabled
        summaryView.isEnabled = enabled
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
