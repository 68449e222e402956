package widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/** A preference holding a color (ARGB int), stored like any other int preference. */
open class AppColorPickerPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Preference(context, attrs) {

    private var color: Int = 0

    fun getColor(): Int = color

    override fun onSetInitialValue(defaultValue: Any?) {
        color = getPersistedInt(defaultValue as? Int ?: color)
    }

    fun setColor(value: Int) {
        if (value == color) return
        color = value
        persistInt(value)
        notifyChanged()
    }
}
