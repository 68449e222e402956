package app.listeners

import androidx.appcompat.widget.SeslSeekBar
import com.brabetra.gmh.R
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen

/**
 * Charge-limit slider of the Tasker battery-protection screen: shows the limit and moves the mark
 * on the recharge slider where its second colour starts, as assignFromInput places it.
 */
class DualBarListener(private val activity: ActivityConfigSetMiraFen) : SeslSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
        val limit = progress + activity.getMinPercent()
        with(activity.binding.content) {
            (miraFenMaxCharge as android.widget.TextView).text = activity.getString(R.string.percent, limit.toString())
            val mark = progress.coerceAtLeast(1)
            miraFenMinSlider.setOverlapPointForDualColor(if (mark >= miraFenMinSlider.max) -1 else mark)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {}
}
