package data

import app.battery2.DisplayInfo
import app.delegate.resolution.MultiDelegate
import app.model.resolution.Resolution
import app.prefs.MainController
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.DisplayResolution
import kotlin.coroutines.Continuation

/**
 * Kind 5: the main controller's delayed store edit (the licence record stays as the licence server
 * leaves it, so nothing is written). Kind 8: forces the resolution picked in the resolution switcher.
 */
class ProducerCoroutine private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val resolution: Resolution?,
) : suspend (Any?) -> Unit {

    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, owner: MainController) : this(kind, owner, null)

    constructor(activity: ResolutionSwitcherActivity, resolution: Resolution, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) :
        this(kind, activity, resolution)

    /** [receiver] is the preferences being edited (kind 5) or the coroutine scope (kind 8). */
    override suspend fun invoke(receiver: Any?) {
        if (kind != 8) return
        val activity = owner as ResolutionSwitcherActivity
        val reso = resolution!!
        withContext(Dispatchers.IO) {
            // Resolution's first argument (its field `height`) is the display's width, as DisplayInfo builds it.
            MultiDelegate(DisplayInfo(activity.applicationContext)).setResolution(DisplayResolution(reso.height, reso.width, reso.density))
        }
    }
}
