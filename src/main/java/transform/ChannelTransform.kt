package transform

import app.main.MiraFenLimitTask
import com.brabetra.gmh.application.GmhApp
import kotlin.coroutines.Continuation

/**
 * Combiner of the main screen's stored preferences with the WRITE_SECURE_SETTINGS state (kind 6):
 * the master switch shows the global switch and can be used only while the permission is held.
 */
class ChannelTransform(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (Any?, Any?) -> MiraFenLimitTask {
    override suspend fun invoke(prefs: Any?, permissionGranted: Any?): MiraFenLimitTask =
        MiraFenLimitTask(GmhApp.enabledFlow.value, permissionGranted == true)
}
