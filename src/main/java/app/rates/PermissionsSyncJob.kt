/*
 * Writes one boolean through a repository on PermissionsViewModel, picked by mode, as a launchable
 * coroutine body. Modes 0 to 2 each call one repository. Any other mode calls two in order:
 * batteryRepo first, then syncRepo with false as its second argument.
 */
package app.rates

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PermissionsSyncJob(
    private val viewModel: PermissionsViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /** The launchable form the Java callers start (the continuation they pass is not used). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        with(viewModel) {
            when (mode) {
                0 -> settingsRepo.setPowerSaving(enabled)
                1 -> networkRepo.saveState(enabled)
                2 -> cacheRepo.setMonitoring(enabled)
                else -> {
                    batteryRepo.refreshIfEnabled(enabled)
                    syncRepo.updateDozeState(enabled, false)
                }
            }
        }
    }
}
