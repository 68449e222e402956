package data

import com.brabetra.gmh.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Main-screen link bodies (kind 23: the "enter activation code" link opens the activation-code dialog). */
class ActivityTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 23) activity.activate()
    }
}
