package app.doze2

import androidx.lifecycle.viewModelScope
import com.brabetra.gmh.ui.dozemod.DozeModeActivity
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.launch

/**
 * The doze screen's two switches. Mode 0, "no maintenance window": on stores window 0, off the
 * slider's window (progress x 10 minutes). Mode 1 stores whether power saving mode comes with doze.
 */
class DozeModeSwitchListener(private val activity: DozeModeActivity, private val mode: Int) : (SwitchItemView, Boolean) -> Unit {
    override fun invoke(view: SwitchItemView, checked: Boolean) {
        val controller = activity.viewModel
        when (mode) {
            0 -> controller.scheduleDoze(if (checked) 0 else activity.binding.seekBar.progress * 10)
            else -> controller.viewModelScope.launch { DozeStateJob(controller, checked, null, 1).invoke(this) }
        }
    }
}
