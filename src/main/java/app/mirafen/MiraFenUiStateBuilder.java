/*
 * Suspend lambda that combines the prefs and a boolean into one UI state, with kind choosing which
 * state is built. invoke makes a fresh instance with kind 0, or kind 1 for any other kind, stores
 * both inputs in its fields and calls invokeSuspend at once. invokeSuspend never suspends and
 * returns its result directly. Kind 0 gives a MiraFenUiState; any other kind gives a
 * ProtectBatteryUiState.
 */
package app.mirafen;

import app.prefs.MiraFenPrefs;
import app.rates.ProtectBatteryUiState;
import app.viewmodel.live.ComponentUtils;

import kotlin.Unit;

public final class MiraFenUiStateBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set only on the instance created by invoke, before invokeSuspend reads it.
     */
    public MiraFenPrefs state;
    public boolean enabled;
    public final int kind;

    /**
     * invoke always passes an arity of 3, matching its three parameters: prefs, flag and
     * continuation.
     */
    public MiraFenUiStateBuilder(int arity, kotlin.coroutines.Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        int kind = this.kind;
        MiraFenPrefs prefs = (MiraFenPrefs) o;
        // Unboxing throws NullPointerException if the second argument is a null Boolean.
        boolean enabledValue = (Boolean) o2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o3;
        switch (kind) {
            case 0: {
                // Each call gets its own instance, so the inputs of one call cannot overwrite
                // those of another.
                final MiraFenUiStateBuilder mirafenUiState = new MiraFenUiStateBuilder(3, continuation, 0);
                mirafenUiState.state = prefs;
                mirafenUiState.enabled = enabledValue;
                return mirafenUiState.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final MiraFenUiStateBuilder protectBatteryUiState = new MiraFenUiStateBuilder(3, continuation, 1);
                protectBatteryUiState.state = prefs;
                protectBatteryUiState.enabled = enabledValue;
                return protectBatteryUiState.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (this.kind) {
            case 0: {
                final MiraFenPrefs state = this.state;
                final boolean enabled = this.enabled;
                // throwOnFailure rethrows only if o is a failed Result. invoke passes Unit, so it
                // simply returns.
                kotlin.ResultKt.throwOnFailure(o);
                return new MiraFenUiState(state, enabled);
            }
        }
        final MiraFenPrefs state2 = this.state;
        final boolean enabledc = this.enabled;
        kotlin.ResultKt.throwOnFailure(o);
        // The result is enabled only when both prefs.enabled and the flag are true. The other
        // fields are copied from the prefs, and a charge sample is derived from them.
        return new ProtectBatteryUiState(state2.enabled && enabledc, state2.notification, state2.reenable, state2.mobile, ComponentUtils.toChargeSample(state2), state2.charging, state2.screenOff);
    }
}
