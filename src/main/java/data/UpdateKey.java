/*
 * Singleton key that UpdateElement reports from getKey.
 */
package data;

public final class UpdateKey implements kotlin.coroutines.CoroutineContext.Key {
    public static final UpdateKey INSTANCE = new UpdateKey();
}
