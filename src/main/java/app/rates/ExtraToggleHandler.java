/*
 * Reacts to switch changes on the extras tab, dispatched by kind. Kind 0 checks whether
 * notifications are allowed before enabling them, and creates the fragment's AppStateHolder lazily
 * on first use. Kinds 1 and 2 launch ServiceToggleCoroutine variants 0 and 1 with the new state.
 * Other kinds turn the service off directly through variant 3. Turning it on instead goes through
 * a lifecycle-scoped IndexedSuspendLambda that is given an ExtraToggleCallback of kind 1. Every
 * branch returns Unit.
 */
package app.rates;

import app.worker.AppStateHolder;

import android.content.Context;

import com.brabetra.gmh.ui.main.fragments.FragmentExtra;

import dev.oneuiproject.oneui.widget.SwitchItemView;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExtraToggleHandler implements Function2<SwitchItemView, Boolean, Unit> {
    public final int kind;
    public final FragmentExtra extra;

    public ExtraToggleHandler(FragmentExtra fragmentExtra, int kind) {
        this.kind = kind;
        this.extra = fragmentExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(SwitchItemView obj, Boolean obj2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        FragmentExtra fragmentExtra = this.extra;
        // The Boolean is unboxed once, up front, so a null value throws before any branch runs.
        boolean enabled = ((Boolean) obj2).booleanValue();
        switch (kind) {
            case 0: {
                kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                if (enabled) {
                    // The holder is cached on the fragment so later toggles reuse it. It is built
                    // from the application context, not from the activity.
                    if (fragmentExtra.receiverHolder == null) {
                        Context applicationContext = fragmentExtra.P().getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        fragmentExtra.receiverHolder = new AppStateHolder(applicationContext);
                    }
                    AppStateHolder appStateHolder = fragmentExtra.receiverHolder;
                    Intrinsics.checkNotNull(appStateHolder);
                    // Notifications are enabled only when areNotificationsAllowed returns true.
                    // Otherwise the switch is unchecked and notification settings are opened
                    // instead.
                    if (!appStateHolder.areNotificationsAllowed()) {
                        fragmentExtra.getBinding2().notificationSwitch.setChecked(false);
                        appStateHolder.openNotificationSettings();
                    } else {
                        fragmentExtra.getViewModel().setNotificationEnabled(true);
                    }
                } else {
                    // Turning notifications off needs no permission check, so the setting is
                    // written straight away.
                    fragmentExtra.getViewModel().setNotificationEnabled(false);
                }
                break;
            }
            case 1: {
                kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                TweaksViewModel viewModel = fragmentExtra.getViewModel();
                // Launched in the view model's scope, so the work continues after this call
                // returns and is cancelled only when the view model is cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceToggleCoroutine(viewModel, enabled, null, 0));
                break;
            }
            case 2: {
                kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                TweaksViewModel viewModel = fragmentExtra.getViewModel();
                // Same as kind 1 apart from variant 1. The variant number alone decides which
                // service setting changes.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceToggleCoroutine(viewModel, enabled, null, 1));
                break;
            }
            default:
                // Turning off skips the confirmation path. Only enabling is routed through variant
                // 27 in the lifecycle scope of the owner from s().
                if (!enabled) {
                    kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                    TweaksViewModel viewModel = fragmentExtra.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceToggleCoroutine(viewModel, false, null, 3));
                } else {
                    // Once called with a Boolean, this callback either launches variant 3 with
                    // true or unchecks the service switch.
                    ExtraToggleCallback extraToggleCallback = new ExtraToggleCallback(fragmentExtra, 1);
                    kotlin.reflect.KProperty[] properties = FragmentExtra.bindingProperties;
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragmentExtra.s()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new data.IndexedSuspendLambda(fragmentExtra, extraToggleCallback, null, 27));
                }
                break;
        }
        return unit;
    }
}
