/*
 * Runs one of two startup jobs for app on the given scope, chosen by kind: 0 feeds the preferences
 * state flow into a DispatchCollector, any other value does one-time setup.
 */
package app.startup

import app.flow.DispatchCollector
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class StartupTask(
    val app: GmhApp,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is not kept; only app and kind reach the primary constructor.
     */
    constructor(app: GmhApp, continuation: Continuation<*>?, kind: Int) : this(app, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> app.appPrefsRepo.stateFlow.collect(DispatchCollector(14, app, scope))
            else -> {
                // Only the first call goes on past this point
                if (app.initialized2.getAndSet(true)) return
                // This job goes on the shared background scope, so cancelling the given scope
                // leaves it running.
                GmhApp.backgroundScope.launch {
                    StartupTaskLambda.loadShortcuts(app)
                }

                // Power saving turns on exactly when the battery is not charging.
                app.defaultProfRepo.setPowerSaving(
                    !app.batteryStatusProvider.batteryInfo.isCharging
                )
                scope.launch {
                    AppInitLambda.syncUrls(app)
                }
                scope.launch {
                    StartupTaskLambda.startNetSpeedService(app)
                }
            }
        }
    }
}
