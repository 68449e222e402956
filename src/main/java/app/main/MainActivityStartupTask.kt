/*
 * Holds the coroutine bodies the activity launches, one per caseIndex, so one class can be passed
 * wherever a suspend (CoroutineScope) -> Unit block is expected. Indices 0 to 6 each bind one
 * view-model flow to a collector, mostly with collectLatest, so a new emission cancels handling of
 * the previous one. Every other index waits a second and then attaches a listener to the switch
 * bar.
 */
package app.main

import com.brabetra.gmh.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import app.rates.IndexedFlow
import app.prefs.SuspendDispatch
import ambient.tasks.StateObserver

/**
 * Coroutine bodies run for [MainActivity], selected by [caseIndex].
 * Most cases keep collecting a flow of the activity's view model;
 * the last one attaches the switch bar listener after a short delay.
 */
class MainActivityStartupTask(private val caseIndex: Int, private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation and reorders the arguments to match the primary constructor.
     */
    constructor(activity: MainActivity, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex, activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (caseIndex) {
            0 -> activity.viewModel.networkFlow.collectLatest(FooterUpdater(activity, null, 1) as suspend (Any?) -> Unit)
            1 -> activity.viewModel.statusFlow.collectLatest(DeviceFlags(activity,0))
            2 -> IndexedFlow(activity.viewModel.infoFlow, 12).collectLatest(FooterUpdater(activity, null, 4) as suspend (Any?) -> Unit)
            // debounce(50) passes a value only after 50 ms with no newer one, so a burst of
            // permission changes reaches the footer once.
            3 -> activity.viewModel.permissionFlow.debounce(50).collectLatest(FooterUpdater(activity, null, 0) as suspend (Any?) -> Unit)
            // Uses collect rather than collectLatest, so each customFlow value is fully handled
            // before the next one starts.
            4 -> activity.viewModel.customFlow.collect(SuspendDispatch(StateObserver(6, activity), 4))
            5 -> activity.viewModel.rootFlow.collectLatest(DeviceFlags(activity,1))
            6 -> activity.viewModel.urlFlow.collectLatest(FooterUpdater(activity, null, 3) as suspend (Any?) -> Unit)
            else -> {
                delay(1000)
                activity.binding.psmBrimeNoContainer.switchBar.b(KeepSmoothProvider(activity))
            }
        }
    }
}
