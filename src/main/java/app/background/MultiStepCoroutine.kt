package app.background

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.display.RefreshRateManager
import app.battery2.DeviceFlags
import app.rates.ScreenOffToggleListener
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun FragmentScreenOff.bindScreenOffToggles() {
        delay(1000)
        binding.primarySwitch.setOnCheckedChangedListener(ScreenOffToggleListener(this, 0))
        binding.secondarySwitch.setOnCheckedChangedListener(ScreenOffToggleListener(this, 1))
        // The third switch gets a listener only when isAndroid11Or12 is set; the other switches
        // keep indices 0, 1 and 3 either way.
        if (DeviceFlags.isAndroid11Or12)
            binding.swAutoSensorsOff.setOnCheckedChangedListener(ScreenOffToggleListener(this, 2))
        binding.swQuickDoze.setOnCheckedChangedListener(ScreenOffToggleListener(this, 3))
}

/**
 * Short coroutine bodies picked by kind: 0 records the display mode after a display change and
 * moves the scan on, 4 closes the picture-in-picture helper screen once its window is shown,
 * 6 blocks the reset button while the reset runs, 8 scrolls the language list to the chosen row.
 */
class MultiStepCoroutine(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val manager = target as RefreshRateManager
                // Lets the new mode settle before it is read.
                delay(500)
                manager.recordCurrentMode()
                manager.scanNextMode()
            }
            4 -> {
                delay(PIP_HOLD_MS)
                (target as Activity).finishAndRemoveTask()
            }
            6 -> {
                val button = target as View
                button.isEnabled = false
                delay(RESET_HOLD_MS)
                button.isEnabled = true
            }
            8 -> {
                val activity = target as LanguageActivity
                val list = activity.binding.recyclerView as RecyclerView
                val index = activity.viewModel.currentIndex
                if (index >= 0) list.scrollToPosition(index)
            }
        }
    }

    private companion object {
        const val PIP_HOLD_MS = 1000L
        const val RESET_HOLD_MS = 1500L
    }
}
