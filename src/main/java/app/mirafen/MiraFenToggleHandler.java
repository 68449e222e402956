/*
 * Passes a switch change to the activity's view model by launching ScheduleUpdateJob in its scope,
 * with this instance's mode and the checked value. The first argument must be a non-null Integer
 * and the second a Boolean, or the casts throw.
 */
package app.mirafen;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MiraFenToggleHandler implements Function2 {
    public final MiraFenActivity activity;
    /**
     * Passed unchanged to ScheduleUpdateJob; unlike MiraFenSwitchCallback, nothing here branches
     * on it.
     */
    public final int mode;

    public MiraFenToggleHandler(int mode, MiraFenActivity activity) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p0).getClass();
        boolean checked = (Boolean) p1;
        MiraFenActivity activity = this.activity;
        BatteryTileViewModel value = activity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleUpdateJob(mode, value, null, checked));
        return Unit.INSTANCE;
    }
}
