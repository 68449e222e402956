/*
 * Listener told when an AppComponentHolder2 watch is added or removed.
 */
package app.overlay;

public interface WatchListener {

    void onAdded(AppComponentHolder2 watch);

    void onRemoved(AppComponentHolder2 watch);
}
