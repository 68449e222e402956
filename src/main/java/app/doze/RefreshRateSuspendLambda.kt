package app.doze

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshRateSuspendLambda(
    private val this_: BrightnessObserver,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val variant: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The read runs on the IO dispatcher. The result is assigned to BRIGHTNESS_FLOW back in the
     * caller's context.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        BrightnessObserver.BRIGHTNESS_FLOW.value =
            withContext(Dispatchers.IO) { BrightnessReader(this_, null, variant).invokeSuspend(Unit) }
    }
}
