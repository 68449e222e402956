package registry;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a stable small id for each key name, in order of first request. The kind tells
 * registries apart.
 */
public final class KeyRegistry {
    public final int kind;
    private final ConcurrentHashMap<String, Integer> ids = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger();

    public KeyRegistry(int kind) {
        this.kind = kind;
    }

    public int getId(String key) {
        return ids.computeIfAbsent(key, k -> next.getAndIncrement());
    }
}
