package appshortcuts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.profiles.ShortcutsRefreshCoroutine
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Keeps the app-shortcuts list in step with the view model while the screen is started: each
 * emitted list of shortcut rows goes to the adapter (refresh coroutine 0, through ShortcutsLoader), and the swipe tip shows
 * while its flag is set (refresh coroutine 2). [kind] names the screen's use.
 */
class ShortcutsCollector(
    @JvmField val activity: ShortcutsActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The swipe tip follows its stored flag (refresh coroutine 2, through BottomNavToggle).
            launch { ShortcutsRefreshCoroutine(activity, 2).run() }
            ShortcutsRefreshCoroutine(activity, 0).run()
        }
    }
}
