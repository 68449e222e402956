package app.battery;

import com.samsung.android.view.SemWindowManager;
import com.brabetra.gmh.application.GmhApp;

import java.util.LinkedHashSet;

import app.startup.PermissionTask;
import app.startup.ProfileSyncLambda;

import kotlin.jvm.internal.Ref;

/**
 * Publishes each fold change to the shared flow, then settles the waiters registered on the
 * monitor.
 */
public final class FoldStateObserver implements SemWindowManager.FoldStateListener {
    public final FoldStateMonitor owner;

    public FoldStateObserver(FoldStateMonitor foldStateMonitor) {
        this.owner = foldStateMonitor;
    }

    @Override
    public final void onFoldStateChanged(boolean folded) {
        nh.z0_2 stateFlow = FoldStateMonitor.foldedState;
        Boolean newValue = folded;
        stateFlow.getClass();
        // The flow holds the new value before any waiter's callback is launched.
        stateFlow.l(null, newValue);
        LinkedHashSet pending = this.owner.listeners;
        pending.size();

        for (PermissionTask item : (LinkedHashSet<PermissionTask>) pending) {
            Ref.ObjectRef ref = item.jobRef;
            // A waiter is removed once its awaited state arrives, even when triggerState differs.
            // Any earlier job in its ref is cancelled before a new one starts.
            if (item.awaitedState == folded) {

                FoldStateMonitor monitor = item.monitor;
                monitor.getClass();
                monitor.listeners.remove(item);
                if (folded == item.triggerState) {
                    kh.c1_2 job = (kh.c1_2) ref.element;
                    if (job != null) job.e(null);
                    ref.element = kh.c0_2.v(GmhApp.appScope, null, null, new ProfileSyncLambda(item.callback, folded, null), 3);
                }
            }
        }
    }

    @Override //not implemented
    public final void onTableModeChanged(boolean b) {

    }
}
