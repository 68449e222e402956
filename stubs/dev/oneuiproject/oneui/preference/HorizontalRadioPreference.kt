// Stand-in for OneUI's HorizontalRadioPreference (dev.oneuiproject.oneui.preference): a row of radio buttons side by side, one per entry
package dev.oneuiproject.oneui.preference

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

open class HorizontalRadioPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Preference(context, attrs) {
    var entries: Array<CharSequence> = emptyArray()
    var entryValues: Array<CharSequence> = emptyArray()
    var value: String? = null
        private set

    /** Set while the buttons give no touch feedback (OneUI's shrunk field name). */
    @JvmField
    var j0: Boolean = false

    fun setValue(newValue: String) {
        if (newValue == value) return
        value = newValue
        persistString(newValue)
        notifyChanged()
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        value = getPersistedString(defaultValue as? String)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val root = holder.itemView as? ViewGroup ?: return
        root.findViewWithTag<LinearLayout>(TAG)?.let { root.removeView(it) }
        val row = LinearLayout(context).apply { tag = TAG; orientation = LinearLayout.HORIZONTAL }
        entries.forEachIndexed { i, entry ->
            val entryValue = entryValues.getOrNull(i)?.toString() ?: return@forEachIndexed
            row.addView(RadioButton(context).apply {
                text = entry
                isChecked = entryValue == value
                setOnClickListener { if (callChangeListener(entryValue)) setValue(entryValue) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
    }

    private companion object {
        const val TAG = "horizontal_radio_row"
    }
}
