package app.worker

import actions.UpdateViewModel
import app.dialog.DialogContentFragment
import app.prefs.AppUpdateManager
import app.prefs.RefreshState
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.about.OSLActivity
import com.brabetra.gmh.ui.psmso.AutoPsmActivity
import downloader.FileDownloader
import helpers.Bundles
import ib.DialogContents
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import uistate.LoadingState
import uistate.UiState

// Members the kinds of BackgroundTask call on the screens and view models they are given.

/** Kind 5: the outcome of one update check, kept by the update manager's own cache as well. */
internal class UpdateCheckResult(val state: RefreshState) : UiState

/** Kind 5: runs the update check of the about screen's view model. */
internal class UpdateCheckSource(private val manager: AppUpdateManager) {
    suspend fun load(): UiState = UpdateCheckResult(manager.fetchLatestUpdate())
}

internal val UpdateViewModel.repository: UpdateCheckSource
    get() = UpdateCheckSource(updateRepo)

/** isLoading follows UpdateCoroutine.syncProfileUrl: false while the check runs, true after. */
internal fun UpdateViewModel.setState(state: UiState) {
    isLoading.value = state !== LoadingState
}

/** Kind 6: where the downloaded licence text of the licences screen is kept. */
val OSLActivity.licensesFile: File
    get() = File(filesDir, "OpenSourceLicenses")

val OSLActivity.fileDownloader: FileDownloader
    get() = FileDownloader(applicationContext)

/** Kind 6: runs on the main thread once the licence text is on disk; ends the loading state. */
class LicensesLoader(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: OSLActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setLoading(false)
    }
}

/** Kind 21: the accessibility-access dialog; its result goes to the screen's "SoHzActivity" listener. */
fun AutoPsmActivity.showPermissionDialog() {
    val dialogContent = DialogContents(
        getString(R.string.enable_as_inf),
        getString(R.string.acces_req),
        getString(R.string.allow),
        getString(R.string.dismiss)
    )
    DialogContentFragment().apply {
        arguments = Bundles.create("whichDialog", "", "0X3", "SoHzActivity").apply {
            putParcelable("dialogContents", dialogContent)
        }
    }.show(supportFragmentManager, null)
}
