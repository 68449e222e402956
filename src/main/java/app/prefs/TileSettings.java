package app.prefs;

import android.content.Context;

/** Owner of HzInputState kinds 5 and 6: the tile ids, limited to maxTiles. */
public final class TileSettings {
    /** The saved order of the app shortcuts (ListWriter kind 1 writes it, ShortcutsRepo reads it). */
    public static final androidx.datastore.preferences.core.Preferences.Key<String> tilesKey = ShortcutsRepo.Companion.getORDER_KEY();
    public final Context context;
    public final kotlin.Lazy<Integer> maxTiles;

    public TileSettings(Context context, kotlin.Lazy<Integer> maxTiles) {
        this.context = context;
        this.maxTiles = maxTiles;
    }
}
