/*
 * Sets up the doze mode activity. Mode 0 renders each controller state while the activity is
 * started, and other modes attach the switch bar, seek bar, switch and card listeners.
 */
package app.doze2

import app.doze2.DozeStateRenderer as t_2
import androidx.appcompat.widget.SeslSeekBar
import androidx.lifecycle.flowWithLifecycle
import com.brabetra.gmh.ui.dozemod.DozeModeActivity
import app.listeners.live.SwitchToggleListener as SwitchListener
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class DozeModeSetupJob(val activity: DozeModeActivity, val mode: Int) {
    suspend fun run() {
        // flowWithLifecycle stops collecting when the activity falls below STARTED and starts
        // again when it returns; collectLatest cancels a render still running when a newer state
        // arrives.
        when (mode) {
            // Follows the controller state while the activity is started
            0 -> activity.viewModel.state.flowWithLifecycle(activity.lifecycle)
                .collectLatest(t_2(17, null, activity))
            // Attaches the listeners once the initial state has been shown
            else -> {
                (activity.binding.toolbarLayout as ToolbarLayout).switchBar.b(SwitchListener(activity, 0x08))
                // Only the switch bar listener is attached before this pause. For 700 ms the seek
                // bar, switches and cards reach no listener, and after it the activity itself
                // handles seek bar changes.
                delay(700)
                (activity.binding.seekBar as SeslSeekBar).setOnSeekBarChangeListener(activity)
                (activity.binding.firstSwitch as SwitchItemView).setOnCheckedChangedListener(DozeModeSwitchListener(activity, 0))
                (activity.binding.firstCard as CardItemView).setOnClickListener(DozeModeClickListener(activity, 0))
                (activity.binding.secondCard as CardItemView).setOnClickListener(DozeModeClickListener(activity, 1))
                (activity.binding.thirdCard as CardItemView).setOnClickListener(DozeModeClickListener(activity, 2))
                (activity.binding.secondSwitch as SwitchItemView).setOnCheckedChangedListener(DozeModeSwitchListener(activity, 1))
            }
        }
    }
}
