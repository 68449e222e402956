package app.memory;

import android.content.Context;

import app.battery.DozeModeController;
import app.battery.RefreshRateController;
import app.delegate.resolution.MultiDelegate;
import app.prefs.AutoSensorsRepository;
import app.prefs.BackgroundSyncManager;
import app.prefs.ProfileController;
import kotlinx.coroutines.CoroutineScope;
import sync.AutoSyncBinding;

/** Holds the context, scope and repositories a Tasker action needs; unused slots stay null. */
public final class ScopedHolder {
    public final Context context;
    public final CoroutineScope scope;
    public final Object repository;
    public final Object secondary;
    public MultiDelegate delegate;

    public ScopedHolder(Context context, CoroutineScope scope, AutoSyncBinding binding) {
        this(context, scope, binding, null);
    }

    public ScopedHolder(CoroutineScope scope, DozeModeController dozeModeController, BackgroundSyncManager syncManager) {
        this(null, scope, dozeModeController, syncManager);
    }

    public ScopedHolder(Context context, CoroutineScope scope, ProfileController profileController) {
        this(context, scope, profileController, null);
    }

    public ScopedHolder(Context context, CoroutineScope scope, AutoSensorsRepository repository) {
        this(context, scope, repository, null);
    }

    public ScopedHolder(Context context, RefreshRateController refreshRateController) {
        this(context, null, refreshRateController, null);
    }

    private ScopedHolder(Context context, CoroutineScope scope, Object repository, Object secondary) {
        this.context = context;
        this.scope = scope;
        this.repository = repository;
        this.secondary = secondary;
    }
}
