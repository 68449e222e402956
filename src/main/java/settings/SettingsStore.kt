package settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.preference.PreferenceDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import prefsync.PendingPreferenceWriter
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The preference screen's storage: values are read from and written to the app's DataStore; after
 * each write the listeners are told the key and the new value.
 */
class SettingsStore(
    val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) : PreferenceDataStore() {
    val listeners = CopyOnWriteArraySet<PendingPreferenceWriter>()

    private fun <T> read(key: Preferences.Key<T>): T? = runBlocking { dataStore.data.first()[key] }

    private fun <T> write(key: Preferences.Key<T>, value: T?) {
        scope.launch {
            dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
            for (listener in listeners) listener.updatePreference(value, key.name)
        }
    }

    override fun getBoolean(key: String, defValue: Boolean) = read(booleanPreferencesKey(key)) ?: defValue
    override fun putBoolean(key: String, value: Boolean) = write(booleanPreferencesKey(key), value)
    override fun getInt(key: String, defValue: Int) = read(intPreferencesKey(key)) ?: defValue
    override fun putInt(key: String, value: Int) = write(intPreferencesKey(key), value)
    override fun getString(key: String, defValue: String?) = read(stringPreferencesKey(key)) ?: defValue
    override fun putString(key: String, value: String?) = write(stringPreferencesKey(key), value)
    override fun getStringSet(key: String, defValues: Set<String>?) =
        read(stringSetPreferencesKey(key)) ?: defValues
    override fun putStringSet(key: String, values: Set<String>?) = write(stringSetPreferencesKey(key), values)
}
