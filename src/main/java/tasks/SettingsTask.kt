package tasks

import app.doze2.DozeWhiteViewModel
import app.doze2.WhiteListUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Start-up job of a screen's view model; kind 2 loads the doze whitelist of [target]. */
class SettingsTask(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val target: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> withContext(Dispatchers.IO) { WhiteListUpdater(target as DozeWhiteViewModel).run() }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
