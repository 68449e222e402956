package app.prefs;

import android.content.Context;

/** Owner of HzInputState kinds 5 and 6: the tile ids, limited to maxTiles. */
public final class TileSettings {
    public static final androidx.datastore.preferences.core.Preferences.Key<String> tilesKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("tiles");
    public final Context context;
    public final kotlin.Lazy<Integer> maxTiles;

    public TileSettings(Context context, kotlin.Lazy<Integer> maxTiles) {
        this.context = context;
        this.maxTiles = maxTiles;
    }
}
