/*
 * Four-argument suspend lambda that joins a source value with two booleans into a UI state.
 * variant chooses the output: an adaptive-mode config, a footer activation state, a settings tweak
 * state or a net speed state. invoke builds a fresh instance holding the source and both flags and
 * runs invokeSuspend at once. No branch suspends; each returns a new state object.
 */
package app.prefs;

import androidx.appcompat.widget.Toast;
import app.activation.ActivationCodes;
import app.battery.FoldStateMonitor;
import app.main.ActivateAction;
import app.main.FooterUiState;
import app.netspeed.ui.NetSpeedUiState;
import app.battery2.RefreshRateModes;
import app.rates.SettingsTweakUiState;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Combines a source state with two flags into a UI state; {@link #variant} selects the mapping.
 */
public final class StateMapperCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

    /**
     * isEnabled and isForced come from the second and third arguments. How they enter the result
     * differs by variant; for example, the footer inverts isEnabled.
     */
    public boolean isEnabled;

    public boolean isForced;

    public Object source;

    public final int variant;

    public StateMapperCoroutine(int arity, kotlin.coroutines.Continuation $completion, int v) {
        super(arity, $completion);
        this.variant = v;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object completion) {
        // The flags are cast and unboxed, so a null flag throws NullPointerException. Variants
        // past 2 are stored as 3.
        switch (variant) {
            case 0: {
                StateMapperCoroutine coroutine = new StateMapperCoroutine(4, (kotlin.coroutines.Continuation) completion, 0);
                coroutine.source = (RefreshRateModes) first;
                coroutine.isEnabled = (boolean) second;
                coroutine.isForced = (boolean) third;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                StateMapperCoroutine coroutine = new StateMapperCoroutine(4, (kotlin.coroutines.Continuation) completion, 1);
                coroutine.source = (Toast) first;
                coroutine.isEnabled = (boolean) second;
                coroutine.isForced = (boolean) third;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                StateMapperCoroutine coroutine = new StateMapperCoroutine(4, (kotlin.coroutines.Continuation) completion, 2);
                coroutine.source = (TweakPrefs) first;
                coroutine.isEnabled = (boolean) second;
                coroutine.isForced = (boolean) third;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                StateMapperCoroutine coroutine = new StateMapperCoroutine(4, (kotlin.coroutines.Continuation) completion, 3);
                coroutine.source = (NetSpeedPrefs) first;
                coroutine.isEnabled = (boolean) second;
                coroutine.isForced = (boolean) third;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                RefreshRateModes modes = (RefreshRateModes) this.source;
                boolean enabled = this.isEnabled;
                boolean forced = this.isForced;
                kotlin.ResultKt.throwOnFailure(result);
                // Uses the cover-screen mode when folded and the main-screen mode otherwise. Only
                // mode 1 sets the second field of AdaptiveModConfig; for example, folded with
                // coverScreen 1 gives true.
                int mode = ((Boolean) ((StateFlow) FoldStateMonitor.foldedState).getValue()).booleanValue() ? modes.coverScreen : modes.mainScreen;
                return new AdaptiveModConfig(enabled, mode == 1, forced);
            }
            case 1: {
                Toast toast = (Toast) this.source;
                boolean enabled = this.isEnabled;
                boolean forced = this.isForced;
                kotlin.ResultKt.throwOnFailure(result);
                // Each code constant is scaled by multiplier before comparing, so the stored code
                // is matched only in that scaled form.
                int multiplier = ActivationCodes.multiplier;
                Integer code = toast.a;
                // Anything but the scaled activated code counts as not activated, and that
                // includes a null code.
                boolean notActivated = code == null || code.intValue() != ActivationCodes.activatedCode * multiplier;
                // Codes that ask for an activation code; anything else offers activation.
                ActivateAction action;
                // A null code passes none of the three checks and so ends with ACT.
                if (code != null && code.intValue() == ActivationCodes.expiredCode * multiplier) {
                    action = ActivateAction.EAC;
                } else if (code != null && code.intValue() == ActivationCodes.revokedCode * multiplier) {
                    action = ActivateAction.EAC;
                } else if (code != null && code.intValue() == ActivationCodes.invalidCode * multiplier) {
                    action = ActivateAction.EAC;
                } else {
                    action = ActivateAction.ACT;
                }
                // The first footer field is the negation of isEnabled: enabled true gives false.
                return new FooterUiState(!enabled, notActivated, forced, action);
            }
            case 2: {
                TweakPrefs prefs = (TweakPrefs) this.source;
                boolean enabled = this.isEnabled;
                boolean forced = this.isForced;
                kotlin.ResultKt.throwOnFailure(result);
                // The tweak shows as on only when both its own enabled pref and isEnabled are
                // true; the other prefs and forced pass through unchanged.
                return new SettingsTweakUiState(prefs.enabled && enabled, prefs.autoMode, prefs.levelLow, prefs.levelMid, prefs.levelHigh, prefs.gpsMode, forced);
            }
            default: {
                NetSpeedPrefs prefs = (NetSpeedPrefs) this.source;
                boolean enabled = this.isEnabled;
                boolean forced = this.isForced;
                kotlin.ResultKt.throwOnFailure(result);
                // Hands the prefs and both flags to the UI state as they are.
                return new NetSpeedUiState(prefs, enabled, forced);
            }
        }
    }
}
