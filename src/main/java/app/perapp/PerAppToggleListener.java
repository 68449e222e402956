/*
 * One-argument callback bound to the per-app activity. Kind 0 takes a Boolean: true launches
 * PerAppEnableAction with true in the view model scope, and false forces the toolbar switch bar
 * back to unchecked. Any other kind takes an AllSelectorState and publishes it to the view model's
 * allSelectorStateFlow.
 */
package app.perapp;

import androidx.lifecycle.ViewModelKt;

import app.worker.AppStateHolder;
import app.toolbar.select.AllSelectorState;

import com.brabetra.gmh.ui.perapp.PerAppActivity;
import com.brabetra.gmh.databinding.ActivityPerappBinding;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PerAppToggleListener implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PerAppActivity activity;

    public PerAppToggleListener(PerAppActivity perAppActivity, int i) {
        this.kind = i;
        this.activity = perAppActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PerAppActivity perAppActivity = this.activity;
        switch (i) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    int i2 = PerAppActivity.UNUSED_FLAG;
                    PerAppViewModel viewModel = perAppActivity.getViewModel();
                    // With true, this only starts the action and leaves the switch bar untouched;
                    // the view model scope keeps the action alive across activity recreation.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppEnableAction(viewModel, true, null, 1));
                    return Unit.INSTANCE;
                }
                ActivityPerappBinding appStateHolder = perAppActivity.binding;
                if (appStateHolder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With false, the switch bar is set unchecked directly, without going through the
                // view model.
                appStateHolder.toolbarLayout.getSwitchBar().setChecked(false);
                return Unit.INSTANCE;
            default:
                AllSelectorState allSelectorState = (AllSelectorState) obj;
                int i3 = PerAppActivity.UNUSED_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allSelectorState, "it");
                MutableStateFlow stateFlowHolder = perAppActivity.getViewModel().allSelectorStateFlow;
                // getClass() throws NullPointerException if allSelectorStateFlow is null, before
                // setValue runs.
                stateFlowHolder.getClass();
                // setValue replaces the state, and the StateFlow does not emit when the new value
                // equals the current one.
                stateFlowHolder.setValue(allSelectorState);
                return Unit.INSTANCE;
        }
    }
}
