/*
 * On each draw of the decor view, posts a kind-0 MainThreadTask via m7.m_2.f(); that task marks
 * the owning watcher attached and removes this listener.
 */
package app.overlay;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DecorDrawListener implements ViewTreeObserver.OnDrawListener {

    public final DecorViewWatcher owner;
    public final View decorView;

    @Override
    public final void onDraw() {
        MainThreadTask mainHandlerTask = new MainThreadTask(0, this, this);
        m7.m_2.f().post(mainHandlerTask);
    }

    public DecorDrawListener(DecorViewWatcher activityWatcher, View view) {
        this.owner = activityWatcher;
        this.decorView = view;
    }
}
