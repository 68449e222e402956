package app.prefs;

import android.content.Context;

/** Owner of PrefsLoadLambda kind 1; only its context is read there. */
public final class ToggleRepository {
    public final Context context;

    public ToggleRepository(Context context) {
        this.context = context;
    }
}
