// Stand-in for OneUI's TipsCardPreference (dev.oneuiproject.oneui.preference): a tips card row that can be dismissed
package dev.oneuiproject.oneui.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

open class TipsCardPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Preference(context, attrs) {
    /** Told when the card's close button is clicked (shrunk method name d). */
    fun interface OnCancelListener {
        fun d(preference: TipsCardPreference)
    }

    @JvmField
    var v: OnCancelListener? = null

    fun setOnCancelClickListener(listener: OnCancelListener?) {
        v = listener
    }
}
