package app.resolution.ui

import app.resolution.ui.live.ResolutionUiUpdater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import v4.UrlOpener

/** Coroutines run by the ResolutionSwitcherActivity. */
class ShowHelpCoroutine(private val activity: ResolutionSwitcherActivity) {

    /**
     * Opens the help URL; a failure is shown as a toast.
     */
    suspend fun showHelp() {
        activity.viewModel.fetchHelpUrl().let { url ->
            UrlOpener.openUrl(activity, url, ErrorToastHandler(activity, 1))
        }
    }

    /**
     * Suspends until the lifecycle is destroyed. The updater runs each time STARTED is reached and
     * is cancelled on STOP.
     */
    suspend fun observeLifecycle() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, ResolutionUiUpdater(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
