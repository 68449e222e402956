package databinding

import android.widget.TextView
import androidx.appcompat.widget.SeslSeekBar

/**
 * The battery-protection block's three level bars and two of their labels, under the names the
 * Tasker screen's seek-bar listeners read (ChargeLimitBinding fills them: charge limit, recharge
 * level, pass-through limit).
 */
open class ProBatContentBinding(
    @JvmField val upperSeekBar: SeslSeekBar,
    @JvmField val middleSeekBar: SeslSeekBar,
    @JvmField val lowerSeekBar: SeslSeekBar,
    @JvmField val upperLabel: TextView,
    @JvmField val lowerLabel: TextView,
)
