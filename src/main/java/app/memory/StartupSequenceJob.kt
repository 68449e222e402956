/*
 * Applies a batch of optional startup settings: each non-null argument starts its own async write
 * in the given scope, through CleanupDispatchCoroutine for the booleans and DelayedCallJob for the
 * integers. A true accessibility flag first calls ensureAccessibilityEnabled. After all writes
 * finish it waits 200 ms and asks the running GmhService, if any, to refresh; with every argument
 * null nothing starts and no refresh happens.
 */
package app.memory

import app.battery2.AccessibilityServiceToggle
import com.brabetra.gmh.application.service.gmhservice.GmhService
import factory.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

class StartupSequenceJob(
    private val accessibility: Boolean?,
    private val provider: NetSpeedProvider,
    private val mode: Int?,
    private val priority: Int?,
    private val networkTimeout: Boolean?,
    private val interval: Boolean?,
    private val threshold: Int?
) {
    suspend fun invokeSuspend(scope : CoroutineScope) {
        if (accessibility == true) {
            AccessibilityServiceToggle.Companion.instance.ensureAccessibilityEnabled(provider.context, ServiceFactory(29))
        }
        val deferr = listOfNotNull(
            accessibility?.let { scope.async(block = CleanupDispatchCoroutine(provider, it, null, 0)) },
            mode?.let { scope.async {  DelayedCallJob(provider, it, 0).invokeSuspend() } },
            priority?.let { scope.async { DelayedCallJob(provider, it, 1).invokeSuspend() } },
            networkTimeout?.let { scope.async(block = CleanupDispatchCoroutine( provider, it, null, 1)) },
            interval?.let { scope.async(block = CleanupDispatchCoroutine(provider, it, null, 2, )) },
            threshold?.let { scope.async { DelayedCallJob(provider,  it, 2).invokeSuspend() } }
        )
        if (deferr.isNotEmpty()) {
            // awaitAll throws on the first failed write, so a failure skips the delay and the
            // refresh.
            deferr.awaitAll()
            delay(200)
            GmhService.instance?.refresh()
        }
    }
}
