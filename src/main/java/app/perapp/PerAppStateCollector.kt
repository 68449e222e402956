package app.perapp

import androidx.core.view.isVisible
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.perapp.PerAppActivity
import kotlin.coroutines.Continuation

/**
 * Shows a Boolean state of the per-app screen (PerAppLaunchAction kinds 0, 2 and 3):
 * kind 0, the folded state: the folded or unfolded subtitle, and an options dialog opened for the
 * other state ("0" folded, "1" unfolded) is dismissed;
 * kind 1, per-app profiles on: the switch bar;
 * kind 2, loading: the progress bar.
 */
class PerAppStateCollector(
    private val activity: PerAppActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val on = value == true
        val binding = activity.binding
        when (kind) {
            0 -> {
                binding.toolbarLayout.setSubtitle(activity.getString(if (on) R.string.folded else R.string.unfolded))
                val tag = if (on) "0" else "1"
                activity.supportFragmentManager.fragments.forEach {
                    if (it is PerAppOptionsDialog && it.tag != tag) it.dismissAllowingStateLoss()
                }
            }
            1 -> if (binding.toolbarLayout.switchBar.isChecked != on) binding.toolbarLayout.switchBar.isChecked = on
            else -> if (binding.progressBar.isVisible != on) binding.progressBar.isVisible = on
        }
    }
}
