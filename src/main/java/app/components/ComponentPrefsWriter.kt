package app.components

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.prefs.DevSettingsStore
import app.prefs.QuickSettingsKeys
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import com.brabetra.gmh.ui.qstiles.QSTileResSw

/**
 * Preferences edit after a quick-settings tile was added or removed: clears the tile's stored
 * state, so its flow in [store] follows the tile's presence in the panel again.
 */
class ComponentPrefsWriter(
    private val component: Class<*>,
    @Suppress("unused") private val store: DevSettingsStore,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        require(kind == 2) { "Unknown ComponentPrefsWriter kind $kind" }
        val key: Preferences.Key<*> = when (component) {
            QSTileMinMaxHz::class.java -> QuickSettingsKeys.rrcQsKey
            QSTileResSw::class.java -> QuickSettingsKeys.rsQsKey
            QSTileHzMntr::class.java -> QuickSettingsKeys.hzMntrOnKey
            QSTileProtect::class.java -> QuickSettingsKeys.miraFenQsKey
            QSTileNetSpeed::class.java -> QuickSettingsKeys.netSpeedQsKey
            else -> return
        }
        prefs.remove(key)
    }
}
