package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object FlowUtil {
    /** Applies [block] to the stored preferences in one transaction (DataStore.edit). */
    suspend fun edit(store: DataStore<Preferences>, block: MutablePreferences.() -> Unit): Preferences =
        store.edit { it.block() }
}
