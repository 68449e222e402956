package app.rates;

import com.brabetra.gmh.ui.main.fragments.FragmentExtra;

import kotlin.Unit;

import pe.Function1;

/**
 * Result callback for FragmentExtra. kind 0 sets notifications to the opposite of the result. Any
 * other kind starts variant 3 with true, or unchecks serviceSwitch on false.
 */
public final class ExtraToggleCallback implements Function1 {
    public final int kind;
    public final FragmentExtra extra;

    public ExtraToggleCallback(FragmentExtra fragmentExtra, int kind) {
        this.kind = kind;
        this.extra = fragmentExtra;
    }

    @Override // pe.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        FragmentExtra fragmentExtra = this.extra;
        // Unboxing throws if obj is null.
        boolean enabled = (Boolean) obj;
        switch (kind) {
            case 0: {
                we.KProperty[] properties = FragmentExtra.bindingProperties;
                fragmentExtra.getViewModel().setNotificationEnabled(!enabled);
                break;
            }
            default:
                if (enabled) {
                    we.KProperty[] properties = FragmentExtra.bindingProperties;
                    TweaksViewModel viewModel = fragmentExtra.getViewModel();
                    kh.BuildersKt.v(a2.z0_2.g(viewModel), null, null, new ServiceToggleCoroutine(viewModel, true, null, 3), 3);
                } else {
                    we.KProperty[] properties = FragmentExtra.bindingProperties;
                    fragmentExtra.getBinding2().serviceSwitch.setChecked(false);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
