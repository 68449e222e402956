package app.work

import android.content.Context
import api.result.ApiClient
import app.prefs.MainController
import app.prefs.MainUiEvent
import app.prefs.SyncInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the main screen's status request needs: the context, the main controller and the API client. */
class ComponentHolder(
    @JvmField val context: Context,
    @JvmField val mainController: MainController,
    @JvmField val apiClient: ApiClient,
) {
    /** Sends the status request ([ScheduleWorkerJob]) and returns the main screen's event for its result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun calculateStatus(input: SyncInput?, force: Boolean): MainUiEvent? =
        withContext(Dispatchers.IO, ScheduleWorkerJob(this, input, force, null) as suspend CoroutineScope.() -> Any?) as MainUiEvent?

    companion object {
        @JvmStatic
        fun getApiClient(holder: ComponentHolder): ApiClient = holder.apiClient

        @JvmStatic
        fun getMainController(holder: ComponentHolder): MainController = holder.mainController

        @JvmStatic
        fun getContext(holder: ComponentHolder): Context = holder.context
    }
}
