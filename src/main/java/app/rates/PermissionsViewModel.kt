/*
 * Holds the screen-off tab's state by merging seven repository flows into one StateFlow. It also
 * offers suspend functions the fragment runs for rendering, messages and permission re-checks. The
 * merged flow is debounced by 40 ms and shared in viewModelScope. It stays active 3 seconds after
 * the last subscriber leaves and reads null until the first combined value arrives. Messages
 * travel as string resource ids through a shared flow: refresh emits one when the permission is
 * missing, and collectEvents shows each as a toast while it runs.
 */
package app.rates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.DozeModeController
import app.brimeno.BrimeNoCombinedFlow
import app.prefs.AsoSettingsRepository
import app.prefs.BackgroundSyncManager
import app.prefs.MainController
import app.prefs.PowerSaveSettings
import app.prefs.PreferencesRepository
import app.prefs.ProfileController
import app.prefs.WriteSecureSettingsChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.background.bindScreenOffToggles
import app.worker.live.SuspendBlockLambda

class PermissionsViewModel(
    customRepo: MainController,
    preferencesRepo: PreferencesRepository,
    val settingsRepo: PowerSaveSettings,
    val cacheRepo: ProfileController,
    profileSettings: BackgroundSyncManager,
    val networkRepo: AsoSettingsRepository,
    val batteryRepo: BackgroundSyncManager,
    val syncRepo: DozeModeController,
    permissionsRepo: WriteSecureSettingsChecker
) : ViewModel() {

    /**
     * batteryRepo and syncRepo feed no part of this state; PermissionsSyncJob uses them for writes
     * instead.
     */
    val stateFlow = BrimeNoCombinedFlow(
        arrayOf<Flow<*>>(
            preferencesRepo.preferencesFlow,
            settingsRepo.settingsFlow,
            cacheRepo.profileFlow,
            profileSettings.settingsFlow,
            networkRepo.settingsFlow,
            permissionsRepo.permissionFlow,
            customRepo.masterEnabled
        ),
        2
    )
    .debounce(40)
    .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(3000),
        initialValue = null
    )

    /**
     * Kept as a property because refresh writes its permissionState after construction.
     */
    private val permissionsChecker = permissionsRepo

    /** Runs the tab's renderer (SwitchUpdateCoroutine) while the tab is started (SuspendBlockLambda kind 12). */
    suspend fun collectState(fragment: FragmentScreenOff, switchOn: String, switchOff: String) = coroutineScope {
        (SuspendBlockLambda(fragment, null, fragment, switchOn, switchOff, 12) as suspend CoroutineScope.() -> Any?)(this)
    }

    /** One-shot messages for the screen, shown as toasts. */
    private val events = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Attaches the switches' listeners once the stored state shows (bindScreenOffToggles), then shows the messages. */
    suspend fun collectEvents(fragment: FragmentScreenOff) {
        // coroutineScope waits for both children, and events.collect never completes, so this runs
        // until the caller is cancelled, which also cancels the toggle binding. With no collector
        // running, an emitted id is dropped because the flow has no replay.
        coroutineScope {
            launch { fragment.bindScreenOffToggles() }
            events.collect { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    /** Re-reads the WRITE_SECURE_SETTINGS grant, e.g. after returning from a settings screen. */
    suspend fun refresh(fragment: FragmentScreenOff) {
        // The grant is read from the fragment's context on every call rather than cached, so a
        // change made on another screen is picked up.
        val granted = fragment.requireContext().checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) ==
            PackageManager.PERMISSION_GRANTED
        permissionsChecker.permissionState.value = granted
        // A missing grant both updates the checker's state and emits perm_reqd. The one-slot extra
        // buffer lets this emit return without waiting while a collector is active.
        if (!granted) events.emit(R.string.perm_reqd)
    }
}
