/*
 * Saves one of two switch values into the settings data store through PrefsEdit.edit, but only
 * when the app context reports a pro user. The kind field picks which: invoke sends kind 1 to
 * runAlways and any other value to run, while RepoViewModel calls each method directly.
 */
package app.settings

import com.brabetra.gmh.application.GmhApp
import app.prefs.PreferenceWriter
import app.store.StoreEdits
import app.prefs.PrefsEdit
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ConditionalRunCoroutine(private val owner: RepoViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    /** 0 saves the ignore-while-charging switch, 1 the main switch (the Java callers' form). */
    private var kind = 0

    constructor(owner: RepoViewModel, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(owner, enabled) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) = if (kind == 1) runAlways() else run()

    suspend fun run() {
        val repository = owner.settingsSource
        val gmhApp = repository.context as GmhApp
        // If the context is not pro, nothing is written and the call returns normally.
        if (gmhApp.isPro()) {
            PrefsEdit.edit(repository.dataStore, PreferenceWriter(enabled, null, 6) as suspend (MutablePreferences) -> Unit)
        }
    }

    suspend fun runAlways() {
        if ((owner.settingsSource.context as GmhApp).isPro()) PrefsEdit.edit(owner.settingsSource.dataStore, PreferenceWriter(enabled, null, 7) as suspend (MutablePreferences) -> Unit)
    }
}
