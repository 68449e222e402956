package app.memory;

import android.content.Context;

import app.host.CoroutineHost;
import app.prefs.SettingsController;
import kotlinx.coroutines.CoroutineScope;

/** Runs a Tasker threshold action: the app context, the settings controller and the scope to launch in. */
public final class SyncConfig implements CoroutineHost {
    public final Context context;
    public final SettingsController controller;
    public final CoroutineScope scope;
    public final int kind;
    /** The controller under the name the keep-smooth action's body (CleanerRunCoroutine) reads. */
    public final SettingsController settings;

    public SyncConfig(Context context, SettingsController controller, CoroutineScope scope, int kind) {
        this.context = context;
        this.controller = controller;
        this.scope = scope;
        this.kind = kind;
        this.settings = controller;
    }

    public SyncConfig(Context context, CoroutineScope scope, SettingsController controller) {
        this(context, controller, scope, 0);
    }
}
