/*
 * Holds the main screen's state as StateFlows built by combining repository and app-wide flows in
 * viewModelScope, and exposes actions that launch tasks or run a root command. The mutable flows
 * such as restartFlow and permissionState are written from outside, and their changes reach the UI
 * through the derived StateFlows. Construction starts one coroutine from the init block and
 * computes appSignature once. grantSecureSettings writes its outcome to the permission
 * repository's state and to the global app state before any follow-up task runs.
 */
package app.main

import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery2.DeviceFlags
import app.battery2.RootShell
import app.prefs.live.ActionSuspendLambda
import app.prefs.AppUpdateManager
import app.prefs.DarkModeManager
import app.prefs.HzInputState
import app.prefs.MainController
import app.prefs.MainUiEvent
import app.prefs.StateMapperCoroutine
import app.prefs.WriteSecureSettingsChecker
import app.util.DownloadState
import app.work.ComponentHolder
import com.brabetra.gmh.application.GmhApp
import torbetor.TorbeTor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import sync.AutoSyncBinding
import transform.ChannelTransform
import ui.widget.ComponentSettings

class MainViewModel(
    val customRepo: MainController,
    val urlRepo: AutoSyncBinding,
    val deviceSettings: DownloadState,
    val componentSettings: ComponentSettings,
    val dispatchers: ComponentHolder,
    val appPrefsRepo: DarkModeManager,
    appUpdateManager: AppUpdateManager,
    val permissionsRepo: WriteSecureSettingsChecker
) : ViewModel() {

    val restartFlow = MutableStateFlow(false)

    /**
     * True only while the app reports enabled and no restart is pending: enabled=true with
     * restart=true gives false. It reads true until both sources have emitted, and the upstream
     * stays active for 2.5 s after the last collector leaves, so a brief gap in collection does
     * not restart it.
     */
    val statusFlow: StateFlow<Boolean> =
        combine(
            restartFlow,
            GmhApp.enabledFlow,
            { restart, enabled -> enabled && !restart })
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2500L), true)

    val customState = MutableStateFlow<MainUiEvent?>(null)
    val customFlow: StateFlow<MainUiEvent?> = customState.asStateFlow()
    val urlState = MutableStateFlow<String?>(null)
    val urlFlow: StateFlow<String?> = urlState.asStateFlow()

    val permissionState = MutableStateFlow(true)
    /**
     * combine waits for a value from all three sources, so the UI sees this initial FooterUiState
     * until each of them has emitted at least once.
     */
    val permissionFlow: StateFlow<FooterUiState> =
        combine(
            customRepo.statusFlow,
            permissionsRepo.permissionFlow,
            permissionState,
            StateMapperCoroutine(4, null, 1) as suspend (Any?, Any?, Boolean) -> FooterUiState)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2500L), FooterUiState(false, true, true, ActivateAction.ACT))

    /**
     * Inverts the cached status's active flag, so an active status gives false; mapLatest drops an
     * unfinished mapping when a newer status arrives.
     */
    val rootFlow: StateFlow<Boolean> =
        appUpdateManager.cachedStatusFlow
            .mapLatest { !it.active }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), false)

    /**
     * Started eagerly, so this combination runs for the whole life of viewModelScope even when
     * nothing collects it.
     */
    val networkFlow = appPrefsRepo.darkModeFlow
        .combine(permissionsRepo.permissionFlow, transform = ChannelTransform(3, null, 6))
        .stateIn(viewModelScope, SharingStarted.Eagerly, MiraFenLimitTask(valueOnOff = true, isDarkMode = true))

    init {
        viewModelScope.launch(block = ActionSuspendLambda(4, null, this) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Built once at construction; the OneUI part is left out when no version is known, giving "...
     * | Android14" instead of "... | OneUI6 - Android14".
     */
    val deviceInfo = "${TorbeTor.dmv} | ${DeviceFlags.oneUiVersion.let { if (it != null) "OneUI$it - " else ""}}Android${Build.VERSION.RELEASE}"

    @JvmField
    val infoState = MutableStateFlow<String?>(null)
    val infoFlow: StateFlow<String?> = infoState.asStateFlow()
    val loadingState = MutableStateFlow(false)

    val uiEvent = customState
    val profileManager get() = dispatchers
    val grantChecker get() = componentSettings
    val signatureValid = MutableStateFlow(false)
    val licenseStatus = MutableStateFlow(0)

    /** SHA-256 of the app's signing certificate, in hex, as the licence sync compares it. */
    val appSignature: String? = runCatching {
        val context = permissionsRepo.context
        @Suppress("DEPRECATION")
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        @Suppress("DEPRECATION")
        MessageDigest.getInstance("SHA-256").digest(info.signatures!![0].toByteArray()).joinToString("") { "%02x".format(it) }
    }.getOrNull()

    fun updateLicenseStatus(status: Int) {
        licenseStatus.value = status
    }

    // Grants WRITE_SECURE_SETTINGS through root when missing and records the outcome.
    suspend fun grantSecureSettings(): Boolean{
        val status = permissionsRepo.permissionState
        var granted = true
        // Root is tried only when the permission check fails; an exception from the shell counts
        // the same as a failed command.
        if (permissionsRepo.context.checkPermission(
            "android.permission.WRITE_SECURE_SETTINGS",
                Process.myPid(),
                Process.myUid()) !=

            PackageManager.PERMISSION_GRANTED)
        {
            val result = try {
                RootShell.runCommandSuccess("pm grant com.brabetra.gmh android.permission.WRITE_SECURE_SETTINGS")
            } catch (e: Throwable){ false }

            if (!result) granted = false
        }

        // Both states are set before the follow-up task, so observers keep the new value even if
        // that task throws.
        if (granted) status.update { true } else status.update { false }
        GmhApp.appState.isEnabledFull.value = granted

        if(granted){
            // Suspends until the task finishes on the IO dispatcher, so true is returned only
            // after it completes.
            withContext(Dispatchers.IO) { SettingsPermissionTask(4, this@MainViewModel).run() }

            return true
        }

        return false
    }

    fun setRootEnabled(skipConfirmation: Boolean) {
        // Both toggles run the same task type and differ only in its first argument; the coroutine
        // is cancelled together with viewModelScope.
        viewModelScope.launch { FeatureToggleTask(0, this@MainViewModel, skipConfirmation).run() }
    }


    fun setShizukuEnabled(skipConfirmation: Boolean) {
        viewModelScope.launch { FeatureToggleTask(1, this@MainViewModel, skipConfirmation).run() }
    }

    suspend fun loadAppVersion(): String? {
        // Suspends until the controller's status flow has a value and reads it once; a value of
        // any other type makes the cast throw.
        return (customRepo.statusFlow.first() as androidx.appcompat.widget.Toast).b
    }
}
