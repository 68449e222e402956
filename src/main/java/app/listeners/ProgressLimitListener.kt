package app.listeners

import androidx.appcompat.widget.SeslSeekBar
import com.brabetra.gmh.R
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen

/** Shows the pass-through limit while its slider moves; the slider counts from 20 %. */
class ProgressLimitListener(private val activity: ActivityConfigSetMiraFen) : SeslSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
        activity.binding.content.passThruLimitValue.text = activity.getString(R.string.percent, (progress + 20).toString())
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {}
}
