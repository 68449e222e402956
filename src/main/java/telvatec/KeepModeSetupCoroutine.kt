/*
 * Runs one of two jobs for KeepModeActivity, chosen by kind. Kind 0 waits, then wires the
 * CPU-limit switch to onKeepModeSwitchChanged. Any other kind feeds the view model's state into
 * updateKeepModeState.
 */
package telvatec

import androidx.lifecycle.flowWithLifecycle
import com.brabetra.gmh.ui.kms.KeepModeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class KeepModeSetupCoroutine(
    private val activity: KeepModeActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0){
            delay(500)

            // Attach the switch change listener after a short delay
            activity.binding.kmsLimitCpuSwitch.setOnCheckedChangedListener { _, isChecked ->
                activity.onKeepModeSwitchChanged(isChecked)
            }
        } else {
            // Suspends until cancelled. Collection pauses while the lifecycle is below STARTED,
            // and collectLatest cancels an unfinished update when newer state arrives.
            activity.viewModel.state.flowWithLifecycle(
                activity.lifecycle
            )
                .collectLatest {
                    activity.updateKeepModeState(it)
                }
        }
    }
}
