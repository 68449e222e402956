package app.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

/** Preferences edits whose transform is a compiled suspend lambda (such as PreferenceWriter). */
object StoreEdits {

    @Suppress("UNCHECKED_CAST")
    suspend fun edit(
        store: DataStore<*>,
        transform: Function2<MutablePreferences, Continuation<Unit>, Any?>
    ): Preferences =
        (store as DataStore<Preferences>).edit(transform as suspend (MutablePreferences) -> Unit)
}
