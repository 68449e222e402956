// Stand-in for OneUI's SeekBarPreferencePro (dev.oneuiproject.oneui.preference), an androidx SeekBarPreference with OneUI's shrunk member names
package dev.oneuiproject.oneui.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.SeekBarPreference

open class SeekBarPreferencePro @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SeekBarPreference(context, attrs) {
    /** Value, lower bound, upper bound and step. */
    val d0: Int get() = value
    val e0: Int get() = min
    val f0: Int get() = max
    val g0: Int get() = seekBarIncrement.coerceAtLeast(1)

    /** Sets the value if the change listener accepts it. */
    fun K(newValue: Int) {
        val clamped = newValue.coerceIn(min, max)
        if (clamped != value && callChangeListener(clamped)) value = clamped
    }

    companion object {
        /** Delay in ms between steps while a +/- button is held. */
        @JvmField
        val C0: Lazy<Int> = lazy { 300 }
    }
}
