// Stand-in for OneUI's RadioItemViewGroup (dev.oneuiproject.oneui.widget), a LinearLayout keeping one RadioItemView child checked
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

class RadioItemViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var listener: ((RadioItemViewGroup, Int) -> Unit)? = null

    var checkedRadioButtonId: Int = View.NO_ID
        private set

    init {
        orientation = VERTICAL
    }

    fun check(id: Int) {
        checkedRadioButtonId = id
        children.filterIsInstance<RadioItemView>().forEach { it.isChecked = it.id == id }
        listener?.invoke(this, id)
    }

    fun clearCheck() = check(View.NO_ID)

    fun setOnCheckedChangeListener(listener: ((RadioItemViewGroup, Int) -> Unit)?) {
        this.listener = listener
    }
}
