package app.memory;

import app.host.CoroutineHost;
import app.prefs.AsoSettingsRepository;
import app.prefs.SettingsController;
import kotlinx.coroutines.CoroutineScope;

/** Holds the scope and the settings repository a Tasker action works on. */
public final class MiraFenHolder implements CoroutineHost {
    public final CoroutineScope scope;
    public final Object repository;

    public MiraFenHolder(CoroutineScope scope, SettingsController settingsController) {
        this.scope = scope;
        this.repository = settingsController;
    }

    public MiraFenHolder(AsoSettingsRepository asoSettingsRepository, CoroutineScope scope) {
        this.scope = scope;
        this.repository = asoSettingsRepository;
    }
}
