package app.doze

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshRateSuspendLambda(
    private val this_: BrightnessObserver,
    private val variant: Int
){
    /**
     * The read runs on the IO dispatcher. The result is assigned to BRIGHTNESS_FLOW back in the
     * caller's context.
     */
    suspend  fun invokeSuspend() {
        BrightnessObserver.BRIGHTNESS_FLOW.value =
            withContext(Dispatchers.IO) { BrightnessReader(this_, variant).invokeSuspend() }
    }
}
