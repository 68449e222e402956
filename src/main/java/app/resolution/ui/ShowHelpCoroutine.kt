package app.resolution.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import v4.toast

/** Coroutines run by the ResolutionSwitcherActivity. */
class ShowHelpCoroutine(private val activity: ResolutionSwitcherActivity) {

    /**
     * The help URL is shown as a toast, not opened.
     */
    suspend fun showHelp() {
        activity.viewModel.value.fetchHelpUrl().let { url ->
            activity.toast(url, ErrorToastHandler(activity, 1))
        }
    }

    /**
     * Suspends until the lifecycle is destroyed. The updater runs each time STARTED is reached and
     * is cancelled on STOP.
     */
    suspend fun observeLifecycle() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, ResolutionUiUpdater(activity))
    }
}
