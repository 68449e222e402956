package app.prefs;

import app.perapp.PerAppViewModel;
import app.prefs2.PrefKeys;
import app.uistate.AppSettingsUiState;

import kotlin.Unit;

/**
 * Kind 0 writes one pair of rates into every refresh-rate key. Kind 1 updates the per-app view
 * model state.
 */
public final class SettingsWriter extends he.j_2 implements pe.c_2 {
    public final int kind;
    public final float $framerate;
    public final float $maxTpRef;
    public Object L$0;

    /**
     * This constructor always sets kind 0. The four-argument constructor sets kind 1 and stores
     * the view model in L$0.
     */
    public SettingsWriter(float f, float f2, fe.d_2 continuation) {
        this.kind = 0;
        this.$framerate = f;
        this.$maxTpRef = f2;
        super(2, continuation);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        switch (kind) {
            case 0:
                {
                    m1.b_2 prefs = (m1.b_2) obj;
                    return ((SettingsWriter) o((fe.d_2) continuation, prefs)).r(Unit.INSTANCE);
                }
            default:
                {
                    kh.z_2 scope = (kh.z_2) obj;
                    return ((SettingsWriter) o((fe.d_2) continuation, scope)).r(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final fe.d_2 o(fe.d_2 continuation, Object value) {
        switch (kind) {
            case 0:
                {
                    SettingsWriter $this_edit = new SettingsWriter($framerate, $maxTpRef, continuation);
                    $this_edit.L$0 = value;
                    return $this_edit;
                }
            default:
                {
                    // Kind 1 reuses the view model already held in L$0, and the value argument is
                    // not used.
                    PerAppViewModel viewModel = (PerAppViewModel) this.L$0;
                    return new SettingsWriter($framerate, $maxTpRef, viewModel, continuation);
                }
        }
    }

    @Override
    public final Object r(Object obj) {
        float f = $framerate;
        switch (kind) {
            case 0:
                {
                    m1.b_2 $this$edit = (m1.b_2) L$0;
                    l5.v_2.V(obj);
                    // $framerate goes to all ten hi and max keys and $maxTpRef to the four MIN
                    // keys. For example, 120 and 60 store 120 ten times and 60 four times.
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

                    // After the rates, four boolean entries are set to FALSE. This includes
                    // keepRrmKey, which HzInputState kind 2 reads.
                    $this$edit.d(HzSettingKeys.prevHiKey, Boolean.FALSE);

                    $this$edit.d(PrefKeys.LIMIT_TP, Boolean.FALSE);
                    $this$edit.d(PrefKeys.PER_APP, Boolean.FALSE);
                    $this$edit.d(SettingsController.keepRrmKey, Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    l5.v_2.V(obj);
                    nh.z0_2 state = ((PerAppViewModel) this.L$0).uiState;
                    Object current;
                    AppSettingsUiState uiState;
                    // Retry until the updated state is stored without a concurrent change
                    do {
                        Object value;
                        current = value = state.j();
                        uiState = (AppSettingsUiState) value;
                        qe.j_2.c(uiState);
                    } while (!state.i(current, AppSettingsUiState.copy(uiState, false, new Float(f), this.$maxTpRef, 0, 15999)));
                    return Unit.INSTANCE;
                }
        }
    }

    public SettingsWriter(float f, float f2, PerAppViewModel viewModel, fe.d_2 continuation) {
        this.kind = 1;
        this.$framerate = f;
        this.$maxTpRef = f2;
        this.L$0 = viewModel;
        super(2, continuation);
    }
}
