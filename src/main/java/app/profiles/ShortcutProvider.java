/*
 * Returns one of three ViewModel pieces from the activity: mode 0 gives the provider factory, mode
 * 1 the store, and any other value the creation extras.
 */
package app.profiles;

import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import kotlin.jvm.functions.Function0;

public final class ShortcutProvider implements Function0 {
    public final int mode;
    public final ShortcutsActivity activity;

    public ShortcutProvider(ShortcutsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Each call reads the activity afresh, so the activity must be able to supply that piece
        // when invoke runs.
        switch (this.mode) {
            case 0:
                result = this.activity.getDefaultViewModelProviderFactory();
                break;
            case 1:
                result = this.activity.getViewModelStore();
                break;
            default:
                result = this.activity.getDefaultViewModelCreationExtras();
                break;
        }
        return result;
    }
}
