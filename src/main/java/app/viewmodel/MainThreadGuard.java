/*
 * Checks that the caller is on the main thread and that the pending set is empty, throwing
 * otherwise.
 */
package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import app.tasks.CoroutineUtils;

import app.prefs.Helpers;

public final class MainThreadGuard {
    public final HashSet pending = new HashSet<>();

    public final void assertMainThreadEmpty() {
        // The main thread is cached lazily in a static shared with CoroutineUtils.
        if (CoroutineUtils.mainThread == null) {
            CoroutineUtils.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != CoroutineUtils.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.pending.iterator();
        // An empty set returns normally; any entry makes the call throw.
        if (!it.hasNext()) {
            return;
        }
        throw Helpers.nextClassCastException(it);
    }
}
