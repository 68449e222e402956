/*
 * Two-argument callback that passes a switch's checked state to the activity's view model. The
 * first argument must be a non-null Integer, or the cast or getClass call throws; the second must
 * be a Boolean. Mode 0 launches BatteryMonitorTask variant 3 and any other mode variant 4, both in
 * the view model scope with the checked value.
 */
package app.mirafen;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MiraFenSwitchCallback implements Function2 {
    /**
     * 0 selects task variant 3; any other value selects variant 4.
     */
    public final int mode;
    public final MiraFenActivity activity;

    public MiraFenSwitchCallback(int mode, MiraFenActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        ((Integer) p0).getClass();
        boolean checked = (Boolean) p1;
        MiraFenActivity activity = this.activity;
        switch (mode) {
            case 0: {
                BatteryTileViewModel value = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryMonitorTask(3, value, null, checked));
                return Unit.INSTANCE;
            }
            default: {
                BatteryTileViewModel value = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryMonitorTask(4, value, null, checked));
                return Unit.INSTANCE;
            }
        }
    }
}
