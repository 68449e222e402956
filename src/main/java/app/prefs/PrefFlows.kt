package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Flows of single stored preferences. */
object PrefFlows {
    /** The stored flag under [key], or [default] when unset; repeats are dropped. */
    @JvmStatic
    fun flag(data: Flow<*>, key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> =
        data.map { (it as Preferences)[key] ?: default }.distinctUntilChanged()

    /** Master switch (on when unset) and dark-mode choice (AUTO when unset or unknown). */
    @JvmStatic
    fun appPrefs(data: Flow<*>): Flow<AppPrefs> = data.map {
        val prefs = it as Preferences
        AppPrefs(
            prefs[DarkModeManager.MASTER_SWITCH_KEY] ?: true,
            DarkModeOption.entries.firstOrNull { o -> o.name == prefs[DarkModeManager.DARK_MODE_KEY] } ?: DarkModeOption.AUTO
        )
    }.distinctUntilChanged()
}
