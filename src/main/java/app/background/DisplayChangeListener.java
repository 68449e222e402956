/*
 * Forwards display changes to a RefreshRateManager: each onDisplayChanged call launches a
 * MultiStepCoroutine for the owner in the application-wide GmhApp.appScope, while added and
 * removed displays are ignored.
 */
package app.background;

import android.hardware.display.DisplayManager;

import com.brabetra.gmh.application.GmhApp;

import app.display.RefreshRateManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final RefreshRateManager owner;

    @Override
    public final void onDisplayAdded(int affectedDisplayId) {
    }

    @Override
    public final void onDisplayRemoved(int affectedDisplayId) {
    }

    public DisplayChangeListener(RefreshRateManager refreshRateManager) {
        this.owner = refreshRateManager;
    }

    @Override
    public final void onDisplayChanged(int affectedDisplayId) {
        // Every change starts its own coroutine with default start, so a burst of changes launches
        // several at once; the display id is not passed on.
        BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStepCoroutine(0, null, this.owner));
    }
}
