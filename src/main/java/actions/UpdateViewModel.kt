/*
 * Holds the update screen's state and starts update work. An AboutUiState lives in a
 * MutableStateFlow, exposed read-only as state and writable as mutableState, alongside a loading
 * flag, a pending URL and a derived hasUpdate flag. Construction launches one flow body in
 * viewModelScope. downloadUpdate reuses an APK already on disk when its version matches, stops
 * with a message when offline, and otherwise starts a new download job. The appUpdater must be
 * assigned before downloadUpdate runs.
 */
package actions

import actions.live.AboutFlowLambda
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.appcompat.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listeners.ActionCoroutine
import app.listeners.live.DispatchingLambda
import app.prefs.AppUpdateManager
import app.prefs.MainController
import app.prefs.UpdateData
import app.tasks.CoroutineUtils
import app.toolbar.select.IdleStatus
import app.toolbar.select.LatestStatus
import app.worker.BackgroundTask
import com.brabetra.gmh.application.GmhApp
import download.state.Downloaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m6.StreamUtils
import sync.AutoSyncBinding
import strings.Strings
import app.battery2.ToastUtils
import updater.AppUpdater
import java.io.File

internal class UpdateViewModel(
    val customRepo: MainController,
    val updateRepo: AppUpdateManager,
    private val context: Context,
    val urlRepo: AutoSyncBinding
) : ViewModel() {

    lateinit var appUpdater: AppUpdater

    /**
     * Starts true, so the screen begins in the loading state until a sync sets it to false.
     */
    internal val isLoading = MutableStateFlow(true)

    private val uiState = MutableStateFlow(
        AboutUiState(
            "v9.0.60x",
            "v0.9.1+oneui8",
            null,
            Toast(null, null),
            UpdateData(false, System.currentTimeMillis(), null, 1),
            true,
            true,
            IdleStatus,
        )
    )

    /**
     * Read-only view of uiState that carries the same values.
     */
    internal val state = uiState.asStateFlow()

    /** The writable screen state, for the Java flow bodies (actions.live.AboutFlowLambda). */
    val mutableState: MutableStateFlow<AboutUiState> get() = uiState

    /**
     * Stays null until a profile sync writes the synced buyUrl.
     */
    internal val pendingUrl = MutableStateFlow<String?>(null)

    /** Mirrors the loading flag into the screen state's isChecking (StateUpdateLambda kind 0). */
    fun setChecking(checking: Boolean) =
        uiState.update { AboutUiState.copy(it, null, null, null, false, checking, null, 191) }

    val installing = MutableStateFlow(false)

    /**
     * Requires updateData.info to be non-null, or the !! throws. The context parameter shadows the
     * constructor's context and goes only to the callback. Every other step uses
     * appUpdater.context.
     */
    internal fun downloadUpdate(context: Context) {
        val updateInfo = uiState.value.updateData.info!!
        val appUpdater = this.appUpdater
        val ctx = appUpdater.context
        val callback = DispatchingLambda(3, this, context)
        // The callback is installed before any branch, so both the reuse path and a new download
        // report through it.
        appUpdater.callback = callback
        val apkPath = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/l.apk"

        // Reuse the downloaded APK when its version code matches the update.
        if (File(apkPath).isFile) {
            val pm = ctx.packageManager
            // longVersionCode exists only from API 28. Older releases read the deprecated int
            // versionCode. An archive that cannot be parsed yields -1.
            val apkVersion = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pm.getPackageArchiveInfo(apkPath, 0)?.longVersionCode ?: -1
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageArchiveInfo(apkPath, 0)?.versionCode?.toLong() ?: -1
            }).toInt()

            // On a match, the callback gets Downloaded, notification 1 is cancelled and the
            // updater starts on Main, the same step as runAppUpdater. On a mismatch, control falls
            // through to the online check and a fresh download.
            if (updateInfo.versionCode == apkVersion) {
                callback(Downloaded)

                StreamUtils.getNotificationManager(ctx).cancel(1)
                GmhApp.appScope.launch(Dispatchers.Main, block = ActionCoroutine(9, null, appUpdater))
                return
            }
        }

        // Downloading needs a network connection.
        if (!CoroutineUtils.isOnline(ctx)) {
            Strings.decode(-123029318328919L)
            // The message resource is looked up by name at runtime. getIdentifier returns 0 when
            // nothing matches, and getString(0) then throws Resources.NotFoundException.
            val snackbarResId = ctx.run {
                resources.getIdentifier(
                    /* name = */ Strings.decode(-122990663623255L),
                    /* defType = */ Strings.decode(-122960598852183L),
                    /* defPackage = */ packageName
                )
            }
            val message = ctx.getString(snackbarResId)
            ToastUtils.makeText(ctx, message, 0).show()
            return
        }

        // Cancelling the job kept in AppUpdater.downloadJob before replacing it means at most one
        // download job is tracked. The new job runs in GmhApp.appScope, not viewModelScope.
        AppUpdater.downloadJob?.cancel(null)
        AppUpdater.downloadJob = GmhApp.appScope.launch(Dispatchers.IO, block = BackgroundTask(appUpdater, updateInfo, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    internal val pendingUrlState = pendingUrl.asStateFlow()

    init {
        // Kotlin runs initializers in declaration order, so uiState and the flows above already
        // exist here. viewModelScope cancels this job when the view model is cleared.
        viewModelScope.launch(block = AboutFlowLambda(this@UpdateViewModel, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * MutableStateFlow.update retries its transform until the compare-and-set succeeds, so
     * concurrent writes from the collectors are not lost.
     */
    fun setSettings(settings: LatestStatus) {
        uiState.update {
            AboutUiState.copy(it, null, null, null, false, false, settings, 124)
        }
    }

    /** Whether an update is known to be available. */
    internal val hasUpdate: StateFlow<Boolean> = uiState.map { it.updateData.enabled }
        .stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value.updateData.enabled)

    /** Opens the known update's download address in a browser; does nothing without one. */
    internal fun openDownloadPage(activity: Activity) {
        // startActivity throws ActivityNotFoundException when no installed app handles the VIEW
        // intent for this URI.
        val url = uiState.value.updateData.info?.downloadUrl ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
