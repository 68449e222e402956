@file:Suppress("UNCHECKED_CAST")

package app.startup

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import data.DataSerializer
import data.WriteScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

/** The app's data-store handle over a DataStore: its scope is the data, run updates it. */
class ScopedDataStore<T>(val store: DataStore<T>) : j1.f_2 {
    override fun getScope(): Flow<*> = store.data

    override val data: Flow<Any?> get() = store.data

    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? = store.updateData(transform as suspend (T) -> T)

    override suspend fun run(block: Function2<Any?, Any?, Any?>?): Any? = store.updateData(block as suspend (T) -> T)
}

/** The two stores of the DI graph: the preferences (gmh_ds) and the refresh-rate profiles (rr_profiles.pb). */
object DataStores {
    @JvmStatic
    fun preferences(file: Function0<*>, corruption: Function1<Any?, *>, scope: CoroutineScope): ScopedDataStore<Preferences> =
        ScopedDataStore(
            PreferenceDataStoreFactory.create(ReplaceFileCorruptionHandler { corruption(it) as Preferences }, emptyList(), scope) { file() as File }
        )

    @JvmStatic
    fun profiles(serializer: DataSerializer, file: Function0<*>, corruption: Function1<Any?, *>, scope: CoroutineScope): ScopedDataStore<Any?> =
        ScopedDataStore(
            DataStoreFactory.create(SerializerAdapter(serializer), ReplaceFileCorruptionHandler { corruption(it) }, emptyList(), scope) { file() as File }
        )

    private class SerializerAdapter(private val serializer: DataSerializer) : Serializer<Any?> {
        override val defaultValue: Any? get() = serializer.defaultValue

        override suspend fun readFrom(input: InputStream): Any? = serializer.readFrom(input as FileInputStream)

        override suspend fun writeTo(t: Any?, output: OutputStream) {
            serializer.writeTo(t, WriteScope(output))
        }
    }
}
