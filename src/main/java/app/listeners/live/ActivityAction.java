package app.listeners.live;

import actions.switches.DispatchCoroutine;

import androidx.lifecycle.ViewModelKt;

import app.qstile2.QsTilesModel;

import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs after a screen's setup check with its result. Kind 21 (Hz monitor): true turns the monitor
 * on through the view model, false puts the switch bar back off.
 */
public final class ActivityAction implements kotlin.jvm.functions.Function1<Boolean, Unit> {
    public final int kind;
    public final Object activity;

    public ActivityAction(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean granted) {
        if (kind != 21) {
            throw new IllegalStateException("ActivityAction kind " + kind);
        }
        HzMntrActivity hzMntrActivity = (HzMntrActivity) activity;
        if (granted) {
            QsTilesModel viewModel = hzMntrActivity.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(viewModel, true, null, 5));
        } else {
            hzMntrActivity.binding.cbPostMax.getSwitchBar().setChecked(false);
        }
        return Unit.INSTANCE;
    }
}
