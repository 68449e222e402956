package app.ui.autosync

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import sync.AutoSyncBinding

/** View model of AutoSyncActivity: turning sync off while the screen is off, and its on-charge variant. */
class AutoSyncViewModel(private val repo: AutoSyncBinding) : ViewModel() {

    /** Switch states (main switch, doc switch), null until first read. */
    private val _state = MutableStateFlow<Pair<Boolean, Boolean>?>(null)
    val state: StateFlow<Pair<Boolean, Boolean>?> = _state.asStateFlow()

    /** Whether the accessibility service that applies the setting is running. */
    private val _serviceRunning = MutableStateFlow(false)
    val serviceRunning: StateFlow<Boolean> = _serviceRunning.asStateFlow()

    suspend fun setAutoSyncOff(enabled: Boolean) = repo.setAutoSync(enabled)

    suspend fun setAutoSyncOffDoc(enabled: Boolean) {
        repo.dataStore.edit { it[DIS_SYN_DOC] = enabled }
    }

    /** Collects the stored switch states into [state] until cancelled. */
    suspend fun collectDozeState() {
        combine(repo.flow, repo.dataStore.data.map { it[DIS_SYN_DOC] == true }) { off, doc -> off to doc }
            .distinctUntilChanged()
            .collect { _state.value = it }
    }

    /** Collects the service's running state into [serviceRunning] until cancelled. */
    suspend fun collectDozeHasEnded() {
        GmhService.isRunning.collect { _serviceRunning.value = it }
    }

    private companion object {
        val DIS_SYN_DOC = app.prefs.SyncKeys.asyncIocKey
    }
}
