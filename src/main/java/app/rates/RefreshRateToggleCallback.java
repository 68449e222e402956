/*
 * Receives a Boolean outcome for one of three refresh-rate switches, chosen by kind. On true it
 * launches a RefreshCoroutine with enabled true in the view model's scope: variant 3 for kind 0,
 * variant 1 for kind 1, and variant 0 for any other kind. On false it unchecks the matching switch
 * (primary, secondary or screen-off mode), so the switch ends up off. RefreshRateToggleHandler
 * creates these callbacks, pairing its kinds 0 and 2 and its default case with callback kinds 0, 1
 * and 2.
 */
package app.rates;

import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshRateToggleCallback implements Function1 {
    public final int kind;
    public final FragmentRefreshRates fragment;

    public RefreshRateToggleCallback(FragmentRefreshRates fragmentRefreshRates, int kind) {
        this.kind = kind;
        this.fragment = fragmentRefreshRates;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        FragmentRefreshRates fragmentRefreshRates = this.fragment;
        switch (kind) {
            case 0:
                // A null or non-Boolean argument throws here before anything is launched or
                // changed.
                if (((Boolean) obj).booleanValue()) {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
                    // The handler uses the same variant to disable this switch, so a variant
                    // change must be made in both places.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(3, null, viewModel, true));
                } else {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    fragmentRefreshRates.getBinding3().primaryRateSwitch.setChecked(false);
                }
                break;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(1, null, viewModel, true));
                } else {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    fragmentRefreshRates.getBinding3().secondaryRateSwitch.setChecked(false);
                }
                break;
            // Every kind other than 0 and 1 lands here, so a new switch needs its own case.
            default:
                if (((Boolean) obj).booleanValue()) {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(0, null, viewModel, true));
                } else {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    fragmentRefreshRates.getBinding3().screenOffModeSwitch.setChecked(false);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
