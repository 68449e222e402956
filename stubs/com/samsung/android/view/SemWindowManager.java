// Stand-in for Samsung's framework SemWindowManager (com.samsung.android.view), answering as a non-Samsung, non-foldable device
package com.samsung.android.view;

import android.os.Handler;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SemWindowManager {
    private static final SemWindowManager INSTANCE = new SemWindowManager();

    private final Set<FoldStateListener> foldStateListeners = new LinkedHashSet<>();

    public interface FoldStateListener {
        void onFoldStateChanged(boolean folded);

        void onTableModeChanged(boolean tableMode);
    }

    private SemWindowManager() {
    }

    public static SemWindowManager getInstance() {
        return INSTANCE;
    }

    /** This device has no fold: always unfolded. */
    public boolean isFolded() {
        return false;
    }

    /** Kept, but never called back: the fold state of this device never changes. */
    public synchronized void registerFoldStateListener(FoldStateListener listener, Handler handler) {
        foldStateListeners.add(listener);
    }

    public synchronized void unregisterFoldStateListener(FoldStateListener listener) {
        foldStateListeners.remove(listener);
    }

    /** Samsung's privileged display-size call is not available here; callers fall back to IWindowManager. */
    public void setForcedDisplaySizeDensity(int width, int height, int density, boolean saveToSettings) {
        throw new UnsupportedOperationException("SemWindowManager.setForcedDisplaySizeDensity needs a Samsung system");
    }
}
