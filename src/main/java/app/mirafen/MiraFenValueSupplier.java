/*
 * Returns a piece of the activity's view model setup on each call. Mode 0 returns the default
 * ViewModelProvider factory, mode 1 the ViewModelStore, and any other mode the default
 * CreationExtras. Nothing is cached, so each call reads the activity again.
 */
package app.mirafen;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import kotlin.jvm.functions.Function0;

public final class MiraFenValueSupplier implements Function0 {
    public final int mode;
    public final MiraFenActivity activity;

    public MiraFenValueSupplier(int mode, MiraFenActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return activity.getViewModelStore();
            }
            default: {
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
