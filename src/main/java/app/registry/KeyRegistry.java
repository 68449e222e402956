package app.registry;

import android.app.Activity;

/** The activity whose splash screen is being shown. */
public final class KeyRegistry {
    public final Activity activity;

    public KeyRegistry(Activity activity) {
        this.activity = activity;
    }
}
