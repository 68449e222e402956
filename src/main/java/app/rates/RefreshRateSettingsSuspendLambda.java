/*
 * Packs three unrelated suspend lambdas into one class, selected by label, which each constructor
 * fixes. Label 0 renders a ScreenOffModeLightUiState into the screen-off mode switch. Label 1
 * starts four child coroutines for the refresh-rate fragment. Label 2 writes three strings into
 * DataStore preferences under the help, buy and faq URL keys. The coroutine machinery calls create
 * to make a copy with the same label and captured values, plus the incoming argument in scope,
 * then runs invokeSuspend on that copy. No branch suspends, so each one finishes in a single
 * invokeSuspend call and returns Unit.
 */
package app.rates;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.prefs.UrlKeys;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshRateSettingsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument passed to create: a UI state for label 0, a CoroutineScope for label 1,
     * or MutablePreferences for label 2.
     */
    public Object scope;
    public final int label;
    public final Object fragment;
    public final String onLabel;
    public final String offLabel;

    /**
     * The first two constructors take the same types and differ only in parameter order. That
     * order alone selects label 0 or label 1, so swapping the arguments silently changes
     * behaviour.
     */
    public RefreshRateSettingsSuspendLambda(FragmentRefreshRates fragmentRefreshRates, String onLabel, String offLabel, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.fragment = fragmentRefreshRates;
        this.onLabel = onLabel;
        this.offLabel = offLabel;
    }

    public RefreshRateSettingsSuspendLambda(Continuation continuation, FragmentRefreshRates fragmentRefreshRates, String onLabel, String offLabel) {
        super(2, continuation);
        this.label = 1;
        this.fragment = fragmentRefreshRates;
        this.onLabel = onLabel;
        this.offLabel = offLabel;
    }

    /**
     * Label 2 reuses the fields for plain strings: onLabel, offLabel and fragment become the help,
     * buy and faq values.
     */
    public RefreshRateSettingsSuspendLambda(String onLabel, String offLabel, String value, Continuation continuation) {
        super(2, continuation);
        this.label = 2;
        this.onLabel = onLabel;
        this.offLabel = offLabel;
        this.fragment = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                ScreenOffModeLightUiState screenOffModeLightUiState = (ScreenOffModeLightUiState) obj;
                return ((RefreshRateSettingsSuspendLambda) create(screenOffModeLightUiState, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RefreshRateSettingsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RefreshRateSettingsSuspendLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0: {
                RefreshRateSettingsSuspendLambda lambda = new RefreshRateSettingsSuspendLambda((FragmentRefreshRates) this.fragment, this.onLabel, this.offLabel, continuation);
                lambda.scope = obj;
                return lambda;
            }
            case 1: {
                RefreshRateSettingsSuspendLambda lambda = new RefreshRateSettingsSuspendLambda(continuation, (FragmentRefreshRates) this.fragment, this.onLabel, this.offLabel);
                lambda.scope = obj;
                return lambda;
            }
            default: {
                RefreshRateSettingsSuspendLambda lambda = new RefreshRateSettingsSuspendLambda(this.onLabel, this.offLabel, (String) this.fragment, continuation);
                lambda.scope = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        String offLabel = this.offLabel;
        String onLabel = this.onLabel;
        Object fragment = this.fragment;
        switch (label) {
            case 0: {
                ScreenOffModeLightUiState state = (ScreenOffModeLightUiState) this.scope;
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                kotlin.ResultKt.throwOnFailure(obj);
                FragmentRefreshRates fragmentRefreshRates = (FragmentRefreshRates) fragment;
                kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                SwitchItemView switchItemView = fragmentRefreshRates.getBinding3().screenOffModeSwitch;
                Intrinsics.checkNotNull(state);
                // When the feature is unsupported the switch is disabled, but its checked state
                // still mirrors isEnabled.
                switchItemView.setEnabled(state.isSupported);
                switchItemView.setChecked(state.isEnabled);
                boolean userUpdatable = false;
                // isChecked drives three things: the separate-switch style, whether the summary is
                // user-updatable, and whether the suffix below is appended.
                boolean separate = state.isChecked;
                switchItemView.setSeparateSwitch(separate);
                if (separate) {
                    userUpdatable = true;
                }
                switchItemView.setSummaryUserUpdatable(userUpdatable);
                // brightness is truncated toward zero before formatting. For example, 59.9 becomes
                // "59" in R.string.val_hz_s.
                String summary = fragmentRefreshRates.q(R.string.val_hz_s, String.valueOf((int) state.brightness));
                Intrinsics.checkNotNullExpressionValue(summary, "getString(...)");
                if (separate) {
                    // The suffix is the bullet separator, the R.string.iwc text, ": ", then
                    // onLabel if isSeparate is true, otherwise offLabel.
                    StringBuilder sb = new StringBuilder();
                    sb.append(summary);
                    sb.append("  \u2022  ");
                    sb.append(fragmentRefreshRates.p(R.string.iwc));
                    sb.append(": ");
                    sb.append(state.isSeparate ? onLabel : offLabel);
                    summary = sb.toString();
                }
                switchItemView.setSummary(summary);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                kotlin.ResultKt.throwOnFailure(obj);
                FragmentRefreshRates fragmentRefreshRates = (FragmentRefreshRates) fragment;
                // Four independent children of the given scope, started in this order: two
                // RefreshRatesObserver variants and two PerAppInfoLoader variants. Cancelling the
                // scope cancels all four.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRatesObserver(fragmentRefreshRates, null, 0));
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PerAppInfoLoader(fragmentRefreshRates, onLabel, offLabel, null, 0));
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRatesObserver(fragmentRefreshRates, null, 1));
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PerAppInfoLoader(fragmentRefreshRates, onLabel, offLabel, null, 1));
                return Unit.INSTANCE;
            }
            default: {
                androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(obj);
                androidx.datastore.preferences.core.Preferences.Key helpUrlKey = UrlKeys.helpUrl;
                // set replaces any value already stored under each key, so repeated writes keep
                // only the latest strings.
                preferences.set(UrlKeys.helpUrl, onLabel);
                preferences.set(UrlKeys.buyUrl, offLabel);
                preferences.set(UrlKeys.faqUrl, (String) fragment);
                return Unit.INSTANCE;
            }
        }
    }
}
