package app.qstile2

import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity
import kotlin.coroutines.Continuation

/**
 * Kind 0 handles new overlay prefs: the running Hz monitor is refreshed so it redraws with them.
 * Kind 1 is the block run while the activity is started: it collects the overlay prefs.
 */
class MonitorAction(
    private val activity: HzMntrActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind == 0) GmhService.instance?.refreshHzMonitor()
        else MonitorCollector(activity).collectEvents()
    }
}
