package profiles

import app.background.profileScanLoop
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ui.widget.ComponentSettings

/**
 * Loads the display profiles (kind 4, the only kind): runs the profiles loader's scan of the
 * profile source that matches the fold state and then finishes the scan. Run it on the IO
 * dispatcher.
 */
class ProfileLoadTask(
    private val loader: ComponentSettings,
    @Suppress("unused") private val extra: Any?,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(loader: ComponentSettings, extra: Any?, kind: Int) : this(loader, extra, null, kind)

    constructor(loader: ComponentSettings) : this(loader, null, null, 4)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> loader.profileScanLoop()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
