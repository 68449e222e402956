package app.settings

import com.brabetra.gmh.application.GmhApp
import app.prefs.PreferenceWriter
import app.store.StoreEdits

internal class ConditionalRunCoroutine(private val owner: RepoViewModel, private val enabled: Boolean) {

    suspend fun run() {
        val repository = owner.settingsSource
        val gmhApp = repository.application as GmhApp
        // The value is written only for pro users; otherwise nothing is stored.
        if (gmhApp.isPro()) {
            StoreEdits.edit(repository.dataStore, PreferenceWriter(enabled, null, 6))
        }
    }

    /**
     * Unlike run, this saves without the pro check.
     */
    suspend fun runAlways() {
        owner.settingsSource.saveState(enabled)
    }
}
