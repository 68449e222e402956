package app.memory;

import android.content.Context;

import app.prefs.AppStateController;
import kotlinx.coroutines.CoroutineScope;

/** Holds what a Tasker feature-state action needs; kind tells which action it serves. */
public final class StateHolder {
    public final Context context;
    public final CoroutineScope scope;
    public final AppStateController controller;
    public final int kind;
    /** The controller under the names the battery-protection bodies read (DelayedCallJob, CleanupDispatchCoroutine, PrimaryCleanupCoroutine). */
    public final AppStateController repo;
    public final AppStateController netSpeedSettings;
    /** The context under the name the pass-through action's body (PrimaryCleanupCoroutine) reads. */
    public final Context appContext;

    public StateHolder(Context context, CoroutineScope scope, AppStateController controller, int kind) {
        this.context = context;
        this.scope = scope;
        this.controller = controller;
        this.kind = kind;
        this.repo = controller;
        this.netSpeedSettings = controller;
        this.appContext = context;
    }
}
