/*
 * Caches y_2 results under a key built from three classes. Each write holds a lock on the cache
 * object, so concurrent put calls do not interleave.
 */
package animation.trim;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import s6.k;
import s6.y_2;

public final class LookupCache {
    /**
     * Placeholder stored in place of a null result. Every class it carries is Object, and its
     * single k entry has an empty list.
     */
    public static final y_2 EMPTY_RESULT =
            new y_2(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(new k(Object.class, Object.class, Object.class,
                            Collections.EMPTY_LIST, new e7.d_2(0), null)), null);

    public final AtomicReference pending = new AtomicReference<>();
    public final y.e_2 cache = new y.e_2(0);

    // A null result is stored as EMPTY_RESULT.
    public final void put(Class firstClass, Class secondClass,
             Class thirdClass, y_2 result) {
        synchronized (cache) {
            cache.put(
                    new m7.k(firstClass, secondClass, thirdClass),
                    result != null ? result : EMPTY_RESULT);
        }
    }

}
