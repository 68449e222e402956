/*
 * Supplies one of three view model lookup pieces from NetSpeedActivity, chosen by the fixed index:
 * the default factory, the view model store, or the default creation extras.
 */
package app.netspeed.ui;

import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;

import kotlin.jvm.functions.Function0;

public final class NetSpeedValueSupplier implements Function0 {

    public final NetSpeedActivity activity;
    public final int index;

    public NetSpeedValueSupplier(NetSpeedActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (index) {
            case 0:
                result = activity.getDefaultViewModelProviderFactory();
                return result;
            case 1:
                result = activity.getViewModelStore();
                return result;
            // Any index other than 0 or 1, including a negative one, returns the creation extras.
            default:
                result = activity.getDefaultViewModelCreationExtras();
                return result;
        }
    }
}
