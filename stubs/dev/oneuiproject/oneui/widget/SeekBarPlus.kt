// Stand-in for OneUI's SeekBarPlus (dev.oneuiproject.oneui.widget), a SeslSeekBar
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SeslSeekBar

open class SeekBarPlus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeslSeekBar(context, attrs, defStyleAttr)
