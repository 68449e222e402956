package actions

import app.prefs.ProfileSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.updateAndGet

/**
 * Each collector below passes a different mode number (0–3) to AboutFlowLambda, which picks what
 * it does with the values.
 */
internal class UpdateCoroutine(
    private val viewModel: UpdateViewModel,
){
    /**
     * collectLatest cancels the handler still running for an older value as soon as a newer one
     * arrives.
     */
    suspend fun collectProfiles(){
        viewModel
            .customRepo
            .statusFlow
            .collectLatest(AboutFlowLambda(viewModel, null, 0))
    }

    suspend fun collectUpdateStatus(){
        viewModel
            .updateRepo
            .cachedStatusFlow.asFlow()
            .collectLatest(AboutFlowLambda(viewModel, null, 1))
    }

    suspend fun collectChannelStatus(){
        viewModel
            .updateRepo
            .channelFlow
            .asFlow()
            .collectLatest(AboutFlowLambda(viewModel, null, 2))
    }

    suspend fun collectLoading(){
        viewModel
            .isLoading
            .collectLatest(StateUpdateLambda(0, null, viewModel))
    }

    /**
     * isLoading is false while the sync runs. If the IO call throws, it is never set back to true.
     */
    suspend fun syncProfileUrl() {
        viewModel
            .isLoading
            .updateAndGet { false }

        // The blocking fetch runs on Dispatchers.IO, and only its buyUrl field is kept.
        val pendingUpdate = withContext(Dispatchers.IO, ProfileSyncWorker(viewModel.urlRepo, true, null))
            .buyUrl

        viewModel.pendingUrl.value = pendingUpdate

        viewModel
            .isLoading
            .updateAndGet { true }

    }

    suspend fun runAppUpdater() {
        withContext(Dispatchers.Main, MainThreadLambda(1, null, viewModel.appUpdater))
    }

}
