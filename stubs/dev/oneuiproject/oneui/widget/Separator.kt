// Stand-in for OneUI's Separator (dev.oneuiproject.oneui.widget), a TextView heading between list sections
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class Separator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
