/*
 * Loads component profiles only when the status value chosen by the constructor flag is set in the
 * first loader status emitted, showing the loading indicator around the load.
 */
package app.startup

import com.brabetra.gmh.application.GmhApp
import indicator.LoadingIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import profiles.ProfileLoadTask
import util.ValueUtils as Values
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProfileSyncLambda(val app: GmhApp, val useAlternate: Boolean, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        val sourceStatus = app.loaderStatusRepo.status.first()
        // When the chosen value is not set, the body returns before touching the indicator.
        val hasUrls = Values.isSet(if (useAlternate) sourceStatus.alternateValue else sourceStatus.defaultValue)
        if (!hasUrls) return
        LoadingIndicator.setLoading(true)
        // The indicator is shown for at least 1000 ms before the load starts.
        delay(1000)
        withContext(Dispatchers.IO, ProfileLoadTask(app.componentSettings, null, null, 4))
        LoadingIndicator.setLoading(false)
    }
}
