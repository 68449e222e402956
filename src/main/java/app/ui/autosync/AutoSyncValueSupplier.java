/*
 * Returns one of three ViewModel lookups from AutoSyncActivity by mode: 0 the default factory, 1
 * the ViewModelStore, and any other value the default creation extras. Nothing is cached between
 * calls.
 */
package app.ui.autosync;

import com.brabetra.gmh.ui.autosync.AutoSyncActivity;

public final class AutoSyncValueSupplier implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final AutoSyncActivity activity;

    public AutoSyncValueSupplier(AutoSyncActivity autoSyncActivity, int i) {
        this.mode = i;
        this.activity = autoSyncActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
