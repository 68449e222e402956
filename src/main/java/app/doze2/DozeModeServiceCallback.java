/*
 * Turns service callbacks into end-image updates on DozeModeActivity, with the mode fixed at
 * construction.
 */
package app.doze2;

import android.os.IBinder;

import app.battery2.RootShell;

import com.brabetra.gmh.ui.dozemod.DozeModeActivity;

import kotlin.Unit;

public final class DozeModeServiceCallback implements kotlin.jvm.functions.Function1 {

    public final DozeModeActivity activity;
    public final int mode;

    public DozeModeServiceCallback(DozeModeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                IBinder binder0 = (IBinder) p1;
                // Mode 0 acts only on a null binder; a non-null binder leaves the images
                // unchanged.
                if (binder0 == null) {
                    activity.updateEndImages(true);
                }
                return Unit.INSTANCE;
            default:
                boolean isSupported1 = ((Boolean) p1).booleanValue();
                // The images are flagged true only when the device is neither rooted nor
                // supported. For example, an unrooted device with false gives true.
                activity.updateEndImages((RootShell.isRooted() || isSupported1) ? false : true);
                return Unit.INSTANCE;
        }
    }
}
