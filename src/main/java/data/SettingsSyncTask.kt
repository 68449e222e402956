package data

import app.main.MainViewModel
import app.main.SettingsPermissionTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background sync launched by the main screen; kind 25 syncs the remote app configuration of a
 * [MainViewModel] (SettingsPermissionTask case 2).
 */
class SettingsSyncTask(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val target: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 25) { "Unknown SettingsSyncTask kind $kind" }
        SettingsPermissionTask(2, target as MainViewModel).run()
    }
}
