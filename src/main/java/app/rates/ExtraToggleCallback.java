/*
 * Acts on a Boolean result for the extras fragment according to kind. Kind 0 stores the inverse of
 * the value as the notification setting. Any other kind does one of two things: for true, it
 * launches ServiceToggleCoroutine variant 3 with true in the view model's scope; for false, it
 * unchecks the service switch. ExtraToggleHandler creates a kind-1 instance as the callback for
 * turning that switch on.
 */
package app.rates;

import com.brabetra.gmh.ui.main.fragments.FragmentExtra;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExtraToggleCallback implements Function1 {
    public final int kind;
    public final FragmentExtra extra;

    public ExtraToggleCallback(FragmentExtra fragmentExtra, int kind) {
        this.kind = kind;
        this.extra = fragmentExtra;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        FragmentExtra fragmentExtra = this.extra;
        // A null or non-Boolean argument fails on this cast before any branch runs.
        boolean enabled = (Boolean) obj;
        switch (kind) {
            case 0: {
                kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                fragmentExtra.getViewModel().setNotificationEnabled(!enabled);
                break;
            }
            default:
                if (enabled) {
                    kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                    TweaksViewModel viewModel = fragmentExtra.getViewModel();
                    // viewModelScope ties the launch to the view model, so the coroutine is
                    // cancelled when the view model is cleared rather than when the view goes
                    // away.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceToggleCoroutine(viewModel, true, null, 3));
                } else {
                    kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                    // Unchecking the switch reflects that enabling did not go ahead.
                    fragmentExtra.getBinding2().serviceSwitch.setChecked(false);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
