package app.mapping

import app.prefs.AutoSensorsOffPrefs
import app.settings.ViewState
import kotlin.coroutines.Continuation

/**
 * Combines the auto-sensors-off settings with the custom profile list into the screen's
 * [ViewState]. [kind] and [arity] record the call site that built it.
 */
class SettingsCombiner(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val arity: Int
) : suspend (Any?, Any?) -> ViewState {

    override suspend fun invoke(settings: Any?, profiles: Any?): ViewState {
        val prefs = settings as AutoSensorsOffPrefs
        return ViewState(
            prefs.isMasterOn,
            prefs.autoSensorsOffOn,
            prefs.autoSensorsOffIgnoreOnCharge,
            prefs.sensorsOnKey,
            (profiles as? List<*>)?.isNotEmpty() == true
        )
    }
}
