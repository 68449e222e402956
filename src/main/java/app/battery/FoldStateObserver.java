/*
 * Handles fold-state changes: it publishes the new state to the shared foldedState flow, then
 * checks each pending PermissionTask of the owner. A task whose awaited state matches is removed
 * from its monitor's listeners. If the new state also equals the task's trigger state, the task's
 * previous job is cancelled and its callback is launched on the app scope with the fold flag.
 */
package app.battery;

import com.samsung.android.view.SemWindowManager;
import com.brabetra.gmh.application.GmhApp;

import java.util.LinkedHashSet;

import app.startup.PermissionTask;
import app.startup.ProfileSyncLambda;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FoldStateObserver implements SemWindowManager.FoldStateListener {
    public final FoldStateMonitor owner;

    public FoldStateObserver(FoldStateMonitor foldStateMonitor) {
        this.owner = foldStateMonitor;
    }

    @Override
    public final void onFoldStateChanged(boolean folded) {
        MutableStateFlow stateFlow = FoldStateMonitor.foldedState;
        Boolean newValue = folded;
        stateFlow.getClass();
        stateFlow.setValue(newValue);
        LinkedHashSet pending = this.owner.listeners;
        pending.size();

        // Iterates over a copy, so tasks can be removed from the live set inside the loop without
        // a ConcurrentModificationException.
        for (PermissionTask item : new LinkedHashSet<PermissionTask>((LinkedHashSet<PermissionTask>) pending)) {
            Ref.ObjectRef ref = item.jobRef;
            if (item.awaitedState == folded) {

                FoldStateMonitor monitor = item.monitor;
                monitor.getClass();
                monitor.listeners.remove(item);
                if (folded == item.triggerState) {
                    Job job = (Job) ref.element;
                    // Cancelling the old job first leaves at most one launched callback per task
                    // reference.
                    if (job != null) job.cancel(null);
                    ref.element = BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSyncLambda(item.callback, folded, null));
                }
            }
        }
    }

    @Override //not implemented
    public final void onTableModeChanged(boolean b) {

    }
}
