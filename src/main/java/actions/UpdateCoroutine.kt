/*
 * Runs one of six jobs for an UpdateViewModel, chosen by the mode passed to the constructor. Modes
 * 0-3 collect one flow from the view model or its repositories and hand each value to a lambda
 * with a kind number. Mode 4 refreshes pendingUrl on the IO dispatcher, and mode 5 runs the app
 * updater on the main thread.
 */
package actions

import actions.live.AboutFlowLambda
import actions.live.StateUpdateLambda
import app.listeners.ActionCoroutine
import app.prefs.ProfileSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.updateAndGet
import sync.SyncedSettings

internal class UpdateCoroutine(
    private val viewModel: UpdateViewModel,
    completion: Continuation<*>? = null,
    private val mode: Int = -1,
) : suspend (CoroutineScope) -> Unit {
    /** Java callers launch one job per mode: 0-3 the collectors, 4 the profile sync, 5 the updater. */
    override suspend fun invoke(scope: CoroutineScope) {
        // The when has no else branch, so the default mode of -1, or any value outside 0-5, makes
        // invoke return without doing anything.
        when (mode) {
            0 -> collectProfiles()
            1 -> collectUpdateStatus()
            2 -> collectChannelStatus()
            3 -> collectLoading()
            4 -> syncProfileUrl()
            5 -> runAppUpdater()
        }
    }

    /**
     * collectLatest cancels the handler still running for an older value when a newer one arrives,
     * so only the latest value is fully handled.
     */
    suspend fun collectProfiles(){
        viewModel
            .customRepo
            .statusFlow
            .collectLatest(AboutFlowLambda(viewModel, null, 0) as suspend (Any?) -> Unit)
    }

    suspend fun collectUpdateStatus(){
        viewModel
            .updateRepo
            .cachedStatusFlow
            .collectLatest(AboutFlowLambda(viewModel, null, 1) as suspend (Any?) -> Unit)
    }

    suspend fun collectChannelStatus(){
        viewModel
            .updateRepo
            .channelFlow
            .collectLatest(AboutFlowLambda(viewModel, null, 2) as suspend (Any?) -> Unit)
    }

    /**
     * isLoading is a MutableStateFlow, so this collection never completes on its own. The job runs
     * until its scope is cancelled.
     */
    suspend fun collectLoading(){
        viewModel
            .isLoading
            .collectLatest(StateUpdateLambda(0, null, viewModel) as suspend (Boolean) -> Unit)
    }

    /**
     * isLoading is true while the sync runs. If the IO call throws, it is never set back to false.
     */
    suspend fun syncProfileUrl() {
        // The flag is raised before the IO call, so a mode 3 collector sees true before the result
        // arrives.
        viewModel
            .isLoading
            .updateAndGet { true }

        // The worker's result is cast to SyncedSettings. A different type throws
        // ClassCastException before pendingUrl or isLoading changes.
        val pendingUpdate = withContext(Dispatchers.IO, ProfileSyncWorker(viewModel.urlRepo, true, null))
            .let { (it as SyncedSettings).buyUrl }

        viewModel.pendingUrl.value = pendingUpdate

        viewModel
            .isLoading
            .updateAndGet { false }

    }

    suspend fun runAppUpdater() {
        // appUpdater is lateinit and must be assigned before mode 5 runs.
        withContext(Dispatchers.Main, ActionCoroutine<Unit>(9, null, viewModel.appUpdater) as suspend CoroutineScope.() -> Unit)
    }

}
