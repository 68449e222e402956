/*
 * Supplier of the activity's own ViewModel pieces: kind 0 returns the default factory, kind 1 the
 * store, and any other kind the creation extras. The kind numbering differs from
 * PerAppDataProvider, where kind 0 is the store.
 */
package app.perapp;

import com.brabetra.gmh.ui.perapp.PerAppActivity;

public final class PerAppTitleProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PerAppActivity activity;

    public PerAppTitleProvider(PerAppActivity perAppActivity, int i) {
        this.kind = i;
        this.activity = perAppActivity;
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
