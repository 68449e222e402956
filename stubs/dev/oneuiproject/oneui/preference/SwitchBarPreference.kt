// Stand-in for OneUI's SwitchBarPreference (dev.oneuiproject.oneui.preference): a SwitchPreferenceCompat shown as a switch bar, with OneUI's shrunk member names
package dev.oneuiproject.oneui.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.SwitchPreferenceCompat

open class SwitchBarPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchPreferenceCompat(context, attrs) {
    /** The checked state. */
    @JvmField
    var d0: Boolean = false

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        d0 = isChecked
    }

    /** callChangeListener under its shrunk name. */
    fun a(newValue: Any?): Boolean = callChangeListener(newValue)

    /** setChecked under its shrunk name. */
    fun I(checked: Boolean) {
        isChecked = checked
    }
}
