/*
 * Adds or removes one listener in the DisposableHandle for the application context. The handle's
 * monitor is registered when a listener is added while the handle is unregistered, and
 * unregistered once the set empties. Both steps hold the handle's lock, so the set and
 * isRegistered change together.
 */
package app.overlay;

import android.content.Context;

import java.util.HashSet;

/**
 * Implementation of {@link OverlayTracker} that registers its listener with the shared
 * {@link DisposableHandle} of the application context.
 */
public final class ContextOverlayTracker implements OverlayTracker {

    public final Context appContext;
    public final m6.m_2 listener;

    @Override
    public final void onReset() {}

    @Override
    public final void register() {
        DisposableHandle disposableHandle = DisposableHandle.get(this.appContext);
        m6.m_2 listener = this.listener;
        synchronized (disposableHandle) {
            HashSet hashSet = (HashSet) disposableHandle.listeners;
            hashSet.add(listener);
            if (!disposableHandle.isRegistered) {
                // After the add the set cannot be empty, so register runs whenever the handle is
                // unregistered; its result goes into isRegistered, so a false return lets the next
                // register call try again.
                if (!hashSet.isEmpty()) {
                    disposableHandle.isRegistered = ((BrimeNoViewModel) disposableHandle.monitor).register();
                }
            }
        }
    }

    @Override
    public final void unregister() {
        DisposableHandle disposableHandle = DisposableHandle.get(this.appContext);
        m6.m_2 listener = this.listener;
        synchronized (disposableHandle) {
            ((HashSet) disposableHandle.listeners).remove(listener);
            // Removing an absent listener from a non-empty set leaves the monitor registered.
            if (disposableHandle.isRegistered && ((HashSet) disposableHandle.listeners).isEmpty()) {
                BrimeNoViewModel brimeNoViewModel = (BrimeNoViewModel) disposableHandle.monitor;
                brimeNoViewModel.unregister();
                disposableHandle.isRegistered = false;
            }
        }
    }

    public ContextOverlayTracker(Context context, m6.m_2 listener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }
}
