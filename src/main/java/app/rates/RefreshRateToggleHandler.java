/*
 * Handles switch toggles on the refresh-rate screen by kind. Turning a switch off launches a
 * RefreshCoroutine with enabled false directly in the view model's scope. Turning it on instead
 * calls applyRate(true, callback) with a RefreshRateToggleCallback. That callback later either
 * launches the enabling coroutine or unchecks the switch. Kind 1 has no such step: it passes the
 * new state straight to RefreshCoroutine variant 4 either way.
 */
package app.rates;

import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;

import dev.oneuiproject.oneui.widget.SwitchItemView;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshRateToggleHandler implements Function2<SwitchItemView, Boolean, Unit> {
    public final int kind;
    public final FragmentRefreshRates fragment;

    public RefreshRateToggleHandler(FragmentRefreshRates fragmentRefreshRates, int kind) {
        this.kind = kind;
        this.fragment = fragmentRefreshRates;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(SwitchItemView obj, Boolean obj2) {
        // Mapping of handler kind to coroutine variant and callback kind: 0 maps to variant 3 and
        // callback 0, 2 to variant 1 and callback 1, and any other kind to variant 0 and callback
        // 2.
        int kind = this.kind;
        FragmentRefreshRates fragmentRefreshRates = this.fragment;
        switch (kind) {
            case 0:
                // obj2 is unboxed inside each branch, so a null value throws before any launch.
                if (!((Boolean) obj2).booleanValue()) {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(3, null, viewModel, false));
                } else {
                    RefreshRateToggleCallback refreshRateToggleCallback = new RefreshRateToggleCallback(fragmentRefreshRates, 0);
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    // Enabling is left to applyRate. The enabling coroutine runs only if the
                    // callback later receives true.
                    fragmentRefreshRates.applyRate(true, refreshRateToggleCallback);
                }
                break;
            case 1: {
                boolean enabled = ((Boolean) obj2).booleanValue();
                kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
                // Both directions go straight to variant 4 with the switch's current value, with
                // no confirmation step.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(4, null, viewModel, enabled));
                break;
            }
            case 2:
                if (!((Boolean) obj2).booleanValue()) {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(1, null, viewModel, false));
                } else {
                    RefreshRateToggleCallback refreshRateToggleCallback = new RefreshRateToggleCallback(fragmentRefreshRates, 1);
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    fragmentRefreshRates.applyRate(true, refreshRateToggleCallback);
                }
                break;
            // Any kind other than 0, 1 and 2 is treated as the screen-off mode switch.
            default:
                if (!((Boolean) obj2).booleanValue()) {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(0, null, viewModel, false));
                } else {
                    RefreshRateToggleCallback refreshRateToggleCallback = new RefreshRateToggleCallback(fragmentRefreshRates, 2);
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    fragmentRefreshRates.applyRate(true, refreshRateToggleCallback);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
