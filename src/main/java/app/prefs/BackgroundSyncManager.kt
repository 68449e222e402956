/*
 * Keeps the quick-doze on/off flag in a DataStore, and both reads and writes depend on
 * GmhApp.isPro(). A missing flag counts as on.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class BackgroundSyncManager(
    @JvmField val context: Context,
    val dataStore: DataStore<Preferences>,
    customRepo: CustomProfilesRepo
) {

    companion object {

        @JvmField
        val qdzKey = booleanPreferencesKey("qdz")

        /** Quick doze's on/off key, under the name the store migration uses. */
        @JvmField
        val ENABLED = qdzKey

    }

    /**
     * customFlow only triggers recomputation and its value is ignored; the result is true only
     * when the flag isn't false and the app is pro.
     */
    val settingsFlow = combine(customRepo.customFlow, dataStore.data) { _, prefs ->

        prefs[qdzKey] != false && (context as GmhApp).isPro()

    }.distinctUntilChanged()

    /** The stored quick-doze maintenance window in minutes (QdzKeys.qdzMwi), null when never stored. */
    val windowFlow = dataStore.data.map { it[QdzKeys.qdzMwi] }

    suspend fun syncEnabledState() {

        val enabled = dataStore.data.map { it[qdzKey] }.first()

        // A missing value counts as enabled
        val shouldEnable = enabled != false

        dataStore.edit { it[qdzKey] = shouldEnable }
    }

    /**
     * When not pro, this returns without writing, so the stored flag stays as it was.
     */
    suspend fun refreshIfEnabled(enabled: Boolean) {

        if (!(context as GmhApp).isPro())
            return

        dataStore.edit {
            it[qdzKey] = enabled
        }
    }
}
