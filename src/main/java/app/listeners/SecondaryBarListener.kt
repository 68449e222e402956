package app.listeners

import androidx.appcompat.widget.SeslSeekBar
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen

/** Recharge-level slider of the Tasker battery-protection screen: shows the level it is set to. */
class SecondaryBarListener(private val activity: ActivityConfigSetMiraFen) : SeslSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
        activity.setPercentText(progress + activity.getMinPercent())
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {}
}
