package app.brimeno.live

import fb.AodHzViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Applies a slider value in a view model's scope. The only kind built is 2: the screen-off (AOD)
 * Hz slider, whose upper value becomes the screen-off refresh rate. [completion] is always null
 * from the callers and is not used.
 */
class BrightnessApplyContinuation(
    @JvmField val owner: Any,
    @JvmField val value: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (owner as AodHzViewModel).setScreenOffHz(value)
            else -> throw IllegalStateException("BrightnessApplyContinuation kind $kind")
        }
    }
}
