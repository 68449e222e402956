package n5;

import android.content.ComponentName;
import android.content.Context;
import android.service.quicksettings.TileService;

/** Shrunk name the decompiled code calls for TileService.requestListeningState (a tile asks to be redrawn). */
public final class b_2 {
    private b_2() {
    }

    public static void r(Context context, ComponentName tile) {
        TileService.requestListeningState(context, tile);
    }
}
