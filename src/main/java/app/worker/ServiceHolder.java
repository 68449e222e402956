package app.worker;

import android.view.View;

import app.cache.ExpiringRef;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Holder in two roles: a small row binding (root with two child views), and a cache of weakly
 * held values whose cleared references are released from refQueue.
 */
public final class ServiceHolder {
    public final View root;
    public final View debugText;
    public final View servicesMenu;
    public final View container;
    public final int kind;
    public final Object owner;
    public final ReferenceQueue<Object> refQueue = new ReferenceQueue<>();
    public final Map<Object, ExpiringRef> refs = new HashMap<>();

    public ServiceHolder(View root, View debugText, View servicesMenu, int kind) {
        this.root = root;
        this.debugText = debugText;
        this.servicesMenu = servicesMenu;
        this.container = root;
        this.kind = kind;
        this.owner = null;
    }

    public ServiceHolder(Object owner) {
        this.root = null;
        this.debugText = null;
        this.servicesMenu = null;
        this.container = owner instanceof View ? (View) owner : null;
        this.kind = 0;
        this.owner = owner;
    }

    public synchronized void put(Object key, Object value) {
        refs.put(key, new ExpiringRef(key, value, refQueue));
    }

    public synchronized Object get(Object key) {
        ExpiringRef ref = refs.get(key);
        return ref != null ? ref.get() : null;
    }

    /** Drops the entry of a reference whose value was collected, unless it was replaced since. */
    public synchronized void release(ExpiringRef ref) {
        if (refs.get(ref.key) == ref) {
            refs.remove(ref.key);
        }
    }
}
