package app.rates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.DozeModeController
import app.prefs.AsoSettingsRepository
import app.prefs.BackgroundSyncManager
import app.prefs.MainController
import app.prefs.PowerSaveSettings
import app.prefs.ProfileSettingsManager as PreferencesRepository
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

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

    private val permissionsChecker = permissionsRepo

    /** Renders the permission and quick-doze state into the screen's rows until cancelled. */
    suspend fun collectState(fragment: FragmentScreenOff, switchOn: String, switchOff: String) = coroutineScope {
        val b = fragment.binding
        val switches = listOf(b.swAutoPsm, b.swQuickDoze, b.swAutoSensorsOff, b.swAutoOffSync)
        switches.forEach { it.setSummaryOn(switchOn); it.setSummaryOff(switchOff) }
        launch { permissionsChecker.flow.collect { granted -> switches.forEach { it.isEnabled = granted } } }
        launch { batteryRepo.settingsFlow.collect { b.swQuickDoze.isChecked = it } }
    }

    /** One-shot messages for the screen, shown as toasts. */
    private val events = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    suspend fun collectEvents(fragment: FragmentScreenOff) {
        events.collect { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    /** Re-reads the WRITE_SECURE_SETTINGS grant, e.g. after returning from a settings screen. */
    suspend fun refresh(fragment: FragmentScreenOff) {
        val granted = fragment.requireContext().checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) ==
            PackageManager.PERMISSION_GRANTED
        permissionsChecker.permissionState.value = granted
        if (!granted) events.emit(R.string.perm_reqd)
    }
}
