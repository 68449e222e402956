/*
 * Exposes five preference-derived flows built over one DataStore and toggles a component through a
 * helper, optionally persisting the result. Each flow is a SlotFlow over the same preferences data
 * with a different slot index from 0 to 4. resolveResizable calls the helper first and writes to
 * DataStore only when that call succeeded.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.battery2.BatteryTileHelper
import app.components.ComponentPrefsWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class DevSettingsStore {
    val context: Context
    val dataStore: DataStore<Preferences>
    val resizeFlow: Flow<*>
    val densityFlow: Flow<*>
    val flagsFlow: Flow<*>
    val windowFlow: Flow<*>
    val optionsFlow: Flow<*>

    constructor(context: Context, prefsDataStore: DataStore<Preferences>) {
        this.context = context
        this.dataStore = prefsDataStore
        // distinctUntilChanged drops consecutive equal values, so a preferences write that leaves
        // this slot's value equal emits nothing to collectors.
        resizeFlow = SlotFlow(
            prefsDataStore.data,
            this,
            0
        ).distinctUntilChanged()
        densityFlow = SlotFlow(prefsDataStore.data, this, 1).distinctUntilChanged()
        flagsFlow = SlotFlow(prefsDataStore.data, this, 2).distinctUntilChanged()
        windowFlow = SlotFlow(prefsDataStore.data, this, 3).distinctUntilChanged()
        optionsFlow = SlotFlow(prefsDataStore.data, this, 4).distinctUntilChanged()
    }

    suspend fun resolveResizable(component: Class<*>, enabled: Boolean, persist: Boolean): Boolean {
        val ok = BatteryTileHelper.setTileEnabled(
            this.context,
            component,
            enabled,
            5
        )
        // A failed helper call is never recorded; with persist false the change is applied but not
        // stored.
        if (ok && persist) {
            this.dataStore.edit(ComponentPrefsWriter(component, this, 2))
        }
        return ok
    }
}
