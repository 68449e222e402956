/*
 * Runs one step of the per-app screen, chosen by `mode`, as a suspend function object. Modes 0 to
 * 4 collect one of the activity view model's flows into a collector: mode 0 does so only when
 * `DeviceFlags.isFoldableDualDisplay` is set, and otherwise returns at once. Mode 5 rebinds the
 * list without animation, and mode 6 restarts the activity. Any other mode shows a toast after one
 * second. Java callers use the three-argument constructor; its completion is dropped.
 */
package app.perapp

import androidx.recyclerview.widget.DefaultItemAnimator
import app.battery2.DeviceFlags
import android.widget.Toast as ToastHelper
import app.collect.ActivityCollector
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.perapp.PerAppActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

class PerAppLaunchAction(
    private val activity: PerAppActivity,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch: (activity, completion, mode). */
    constructor(activity: PerAppActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) : this(activity, mode)

    /**
     * The scope argument is not used; the call goes straight to the no-argument `invoke`.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        when (mode) {
            0 -> {
                if (DeviceFlags.isFoldableDualDisplay) {
                    // `collectLatest` cancels the running collector block when a newer value
                    // arrives.
                    activity.viewModel.lbsFlow.collectLatest(PerAppStateCollector(activity, null, 0))
                }
            }

            1 -> activity.viewModel.filteredAppsFlow.collectLatest(PerAppListCollector(activity, null))

            2 -> activity.viewModel.devProfilesFlow.collectLatest(PerAppStateCollector(activity, null, 1))

            3 -> activity.viewModel.actionModeFlow.collectLatest(PerAppStateCollector(activity, null, 2))

            4 -> activity.viewModel.searchQueryFlow.collect(ActivityCollector(7, activity))

            5 -> {
                // Rebind every row without the change animation
                activity.binding.recyclerView.itemAnimator = null
                // Covers every current row (0 to `itemCount`) with a null payload, so each row
                // fully rebinds.
                activity.adapter.notifyItemRangeChanged(0, activity.adapter.itemCount, null)
                // The animator stays off for 500 ms, so any rebinds in that window also skip the
                // change animation.
                delay(500)
                activity.binding.recyclerView.itemAnimator = DefaultItemAnimator()
            }

            6 -> {
                delay(800)
                activity.finish()
                // Finishing first and then starting the same intent recreates the screen.
                activity.startActivity(activity.intent)
            }

            else -> {
                delay(1000)
                // A duration of 0 is `Toast.LENGTH_SHORT`.
                ToastHelper.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.str_select_backup_file),
                    0
                ).show()
            }
        }

    }
}
