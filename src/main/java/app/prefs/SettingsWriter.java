/*
 * Two suspend lambdas share this class: kind 0 edits preferences to set many hi, max and min keys
 * at once, and kind 1 updates a PerAppViewModel's uiState. The first constructor makes kind 0 and
 * the last makes kind 1 with the view model already in L$0. invoke passes its argument to create,
 * which copies the lambda, and invokeSuspend then does the work without suspending.
 */
package app.prefs;

import app.perapp.PerAppViewModel;
import app.prefs2.PrefKeys;
import app.uistate.AppSettingsUiState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Written to every hi and max key by kind 0, and stored in the copied ui state by kind 1.
     */
    public final float $framerate;
    /**
     * Written to every min key by kind 0, and stored in the copied ui state by kind 1.
     */
    public final float $maxTpRef;
    /**
     * For kind 0, create sets it to the MutablePreferences being edited; for kind 1 it holds the
     * PerAppViewModel given at construction.
     */
    public Object L$0;

    public SettingsWriter(float f, float f2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.$framerate = f;
        this.$maxTpRef = f2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (kind) {
            case 0:
                {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) obj;
                    return ((SettingsWriter) create(prefs, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) obj;
                    return ((SettingsWriter) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    SettingsWriter $this_edit = new SettingsWriter($framerate, $maxTpRef, continuation);
                    $this_edit.L$0 = value;
                    return $this_edit;
                }
            default:
                {
                    // Kind 1 ignores the CoroutineScope passed in and carries over its own view
                    // model.
                    PerAppViewModel viewModel = (PerAppViewModel) this.L$0;
                    return new SettingsWriter($framerate, $maxTpRef, viewModel, continuation);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float f = $framerate;
        switch (kind) {
            case 0:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) L$0;
                    l5.v_2.V(obj);
                    // $framerate goes to every hi and max key and $maxTpRef to every min key, for
                    // both the plain and the f variants: 120 and 60 give hiHzNpm 120, maxHzNpm 120
                    // and MIN_HZ_NPM 60. The maxHzLb and MIN_HZ_LB pairs are not written here;
                    // ValueWriter kinds 0 and 1 write them.
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.hiHzNpmKey);
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.hiHzPsmKey);
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.hiHzLbKey);
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.maxHzNpmKey);
                    float f2 = $maxTpRef;

                    PrefUtils.putFloat(f2, $this$edit, PrefKeys.MIN_HZ_NPM);
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.maxHzPsmKey);

                    PrefUtils.putFloat(f2, $this$edit, PrefKeys.MIN_HZ_PSM);

                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.hiHzNpmfKey);

                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.hiHzPsmfKey);
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.hiHzLbfKey);
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.maxHzNpmfKey);

                    PrefUtils.putFloat(f2, $this$edit, PrefKeys.MIN_HZ_NPMF);
                    PrefUtils.putFloat(f, $this$edit, HzSettingKeys.maxHzPsmfKey);

                    PrefUtils.putFloat(f2, $this$edit, PrefKeys.MIN_HZ_PSMF);

                    // The four flags are turned off in the same edit that sets the rates.
                    $this$edit.set(HzSettingKeys.prevHiKey, Boolean.FALSE);

                    $this$edit.set(PrefKeys.LIMIT_TP, Boolean.FALSE);
                    $this$edit.set(PrefKeys.PER_APP, Boolean.FALSE);
                    $this$edit.set(SettingsController.keepRrmKey, Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    l5.v_2.V(obj);
                    MutableStateFlow state = ((PerAppViewModel) this.L$0).uiState;
                    Object current;
                    AppSettingsUiState uiState;
                    // Retry until the updated state is stored without a concurrent change
                    do {
                        Object value;
                        // Each pass reads the current state again, so the copy is built from the
                        // latest value and fields changed by another writer are kept.
                        current = value = state.getValue();
                        uiState = (AppSettingsUiState) value;
                        // A null state throws here rather than being copied.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(uiState);
                    } while (!state.compareAndSet(current, AppSettingsUiState.copy(uiState, false, new Float(f), this.$maxTpRef, 0, 15999)));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Used by create for kind 1; unlike kind 0, L$0 is set here at construction instead of after
     * create.
     */
    public SettingsWriter(float f, float f2, PerAppViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.$framerate = f;
        this.$maxTpRef = f2;
        this.L$0 = viewModel;
    }
}
