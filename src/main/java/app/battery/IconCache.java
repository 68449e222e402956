/*
 * String-keyed LruCache; sizeOf is not overridden, so maxSize counts entries.
 */
package app.battery;

import android.util.LruCache;

public final class IconCache extends LruCache<String, Object> {
    public IconCache(int maxSize) {
        super(maxSize);
    }
}
