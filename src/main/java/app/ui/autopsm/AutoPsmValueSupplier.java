/*
 * Supplies one ViewModel lookup from AutoPsmActivity, chosen by mode: 0 gives the default factory,
 * 1 the ViewModelStore, and any other value the default creation extras. Each call reads the
 * activity again.
 */
package app.ui.autopsm;

import com.brabetra.gmh.ui.psmso.AutoPsmActivity;

public final class AutoPsmValueSupplier implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final AutoPsmActivity activity;

    public AutoPsmValueSupplier(AutoPsmActivity autoPsmActivity, int i) {
        this.mode = i;
        this.activity = autoPsmActivity;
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
