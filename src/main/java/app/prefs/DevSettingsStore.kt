package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.battery2.BatteryTileHelper
import app.components.ComponentPrefsWriter
import kotlinx.coroutines.flow.Flow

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
        // The five flows read the same preferences and differ only by slot index 0 to 4. Each is
        // created once per store.
        resizeFlow = nh.o0_2.i(
            SlotFlow(
                prefsDataStore.data,
                this,
                0
            )
        )
        densityFlow = nh.o0_2.i(SlotFlow(prefsDataStore.data, this, 1))
        flagsFlow = nh.o0_2.i(SlotFlow(prefsDataStore.data, this, 2))
        windowFlow = nh.o0_2.i(SlotFlow(prefsDataStore.data, this, 3))
        optionsFlow = nh.o0_2.i(SlotFlow(prefsDataStore.data, this, 4))
    }

    suspend fun resolveResizable(component: Class<*>, enabled: Boolean, persist: Boolean): Boolean {
        val ok = BatteryTileHelper.setTileEnabled(
            this.context,
            component,
            enabled,
            5
        )
        // Persists only when the change succeeded and persist is true. The caller gets the change
        // result either way.
        if (ok && persist) {
            this.dataStore.edit(ComponentPrefsWriter(component, this, 2))
        }
        return ok
    }
}
