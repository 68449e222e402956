package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import data.ScopedProducer

/** Preferences edit on a ScopedProducer, whose run() applies a transform as DataStore.updateData does. */
object PrefsEdit {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun edit(store: ScopedProducer, block: suspend (MutablePreferences) -> Unit): Preferences {
        val transform: suspend (Preferences) -> Preferences = { prefs -> prefs.toMutablePreferences().also { block(it) } }
        return store.run(transform as Function2<Any?, Any?, Any?>) as Preferences
    }
}
