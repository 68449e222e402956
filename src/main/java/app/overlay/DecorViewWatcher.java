package app.overlay;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Adds a draw listener to the decor view of each newly watched activity until {@link #attached} is set.
 */
public final class DecorViewWatcher implements ActivityWatcher {

    /**
     * Weak keys let destroyed activities be collected; a false return from add skips an activity
     * already watched, so each activity gets at most one listener.
     */
    public final Set watched = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Volatile so that the posted task's write is seen by later watchActivity calls.
     */
    public volatile boolean attached;

    @Override
    public final void watchActivity(androidx.appcompat.app.AppCompatActivity activity) {
        if (attached || !watched.add(activity)) {
            return;
        }
        var decorView = activity.getWindow().getDecorView();
        var observer = decorView.getViewTreeObserver();
        observer.addOnDrawListener(new DecorDrawListener(this, decorView));
    }
}
