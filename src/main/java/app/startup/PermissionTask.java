package app.startup;

import com.brabetra.gmh.application.GmhApp;

import app.battery.FoldStateMonitor;
import kotlin.jvm.internal.Ref;

/**
 * A waiter on the fold monitor: when the fold state reaches awaitedState it is removed, and when that
 * state is triggerState the profile load for callback is (re)started in jobRef.
 */
public final class PermissionTask {
    public final Ref.ObjectRef jobRef;
    public final boolean awaitedState;
    public final boolean triggerState;
    public final FoldStateMonitor monitor;
    public final GmhApp callback;

    public PermissionTask(Ref.ObjectRef jobRef, boolean awaitedState, boolean triggerState, FoldStateMonitor monitor, GmhApp callback) {
        this.jobRef = jobRef;
        this.awaitedState = awaitedState;
        this.triggerState = triggerState;
        this.monitor = monitor;
        this.callback = callback;
    }
}
