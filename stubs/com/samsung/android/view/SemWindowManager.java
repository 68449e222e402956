// Stand-in for Samsung's framework SemWindowManager (com.samsung.android.view) on a plain, non-foldable device: it records
// the forced display size and density and, when asked to save them, stores them in the global settings as the system does
package com.samsung.android.view;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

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

    private volatile int[] forcedSizeDensity;

    /** Forces the default display's size and density; saveToSettings keeps them in display_size_forced ("w,h") and display_density_forced. */
    public void setForcedDisplaySizeDensity(int width, int height, int density, boolean saveToSettings) {
        forcedSizeDensity = new int[]{width, height, density};
        if (!saveToSettings) return;
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (context == null) return;
            Settings.Global.putString(context.getContentResolver(), "display_size_forced", width + "," + height);
            Settings.Global.putString(context.getContentResolver(), "display_density_forced", String.valueOf(density));
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /** The last forced width, height and density, or null when nothing was forced. */
    public int[] getForcedSizeDensity() {
        return forcedSizeDensity;
    }
}
