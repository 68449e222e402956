package app.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak reference to a cached value, remembering the key it was stored under. */
public final class ExpiringRef extends WeakReference<Object> {
    public final Object key;

    public ExpiringRef(Object key, Object value, ReferenceQueue<Object> queue) {
        super(value, queue);
        this.key = key;
    }
}
