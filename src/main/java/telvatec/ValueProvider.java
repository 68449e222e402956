/*
 * Supplies one piece of the activity's view model setup on demand. Kind 0 returns the default
 * factory, kind 1 the ViewModelStore, and any other kind the default creation extras.
 */
package telvatec;

import com.brabetra.gmh.ui.kms.KeepModeActivity;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {

    public final int kind;
    public final KeepModeActivity activity;

    public ValueProvider(KeepModeActivity keepModeActivity, int i) {
        this.kind = i;
        this.activity = keepModeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
