/*
 * Deferred navigation from DozeModeActivity. Mode 0 starts the whitelist activity and any other
 * mode starts the history activity. It returns Unit, as a Kotlin function without a result must.
 */
package app.doze2;

import android.content.Context;
import android.content.Intent;

import com.brabetra.gmh.ui.dozemod.DozeHistoryActivity;
import com.brabetra.gmh.ui.dozemod.DozeModeActivity;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

import kotlin.Unit;

public final class DozeModeNavigation implements kotlin.jvm.functions.Function0 {

    public final DozeModeActivity activity;
    public final int mode;

    public DozeModeNavigation(DozeModeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // DozeModeClickListener builds mode 0 for the whitelist button and mode 1 for history, and
        // passes this to runWithPermission on unrooted devices.
        switch (mode) {
            case 0:
                DozeModeActivity activity0 = activity;
                activity0.startActivity(new Intent((Context) activity0, DozeWhiteActivity.class));
                return Unit.INSTANCE;
            default:
                DozeModeActivity activity1 = activity;
                activity1.startActivity(new Intent((Context) activity1, DozeHistoryActivity.class));
                return Unit.INSTANCE;
        }
    }
}
