/*
 * Supplies one of a DozeHistoryActivity's view-model pieces when invoked, chosen by mode: 0 gives
 * its default factory, 1 its view-model store, and any other value its default creation extras.
 */
package app.doze2;

import com.brabetra.gmh.ui.dozemod.DozeHistoryActivity;

public final class DozeHistoryProvider implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final DozeHistoryActivity activity;

    public DozeHistoryProvider(DozeHistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
