package app.prefs;

import app.prefs2.PrefKeys;
import app.model.resolution.MinMaxRefreshRates;

import kotlin.Unit;

/**
 * Six kinds, each writing one max and min pair of refresh-rate keys: 0 LB, 1 LBF, 2 NPM, 3 NPMF, 4
 * PSM, and any other kind PSMF.
 */
public final class ValueWriter extends he.j_2 implements pe.c_2 {
    public Object L$0;
    public final int kind;
    public final MinMaxRefreshRates $update;

    /**
     * kind selects the key pair written from $update. The pairing must stay the same in o and r.
     */
    public ValueWriter(MinMaxRefreshRates minMaxRefreshRates, fe.d_2 continuation, int kind) {
        this.kind = kind;
        this.$update = minMaxRefreshRates;
        super(2, continuation);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        m1.b_2 prefs = (m1.b_2) obj;
        fe.d_2 cont = (fe.d_2) continuation;
        switch (kind) {
            case 0:
                return ((ValueWriter) o(cont, prefs)).r(Unit.INSTANCE);
            case 1:
                return ((ValueWriter) o(cont, prefs)).r(Unit.INSTANCE);
            case 2:
                return ((ValueWriter) o(cont, prefs)).r(Unit.INSTANCE);
            case 3:
                return ((ValueWriter) o(cont, prefs)).r(Unit.INSTANCE);
            case 4:
                return ((ValueWriter) o(cont, prefs)).r(Unit.INSTANCE);
            default:
                return ((ValueWriter) o(cont, prefs)).r(Unit.INSTANCE);
        }
    }

    @Override
    public final fe.d_2 o(fe.d_2 continuation, Object obj) {
        switch (kind) {
            case 0:
                {
                    ValueWriter $this_edit = new ValueWriter($update, continuation, 0);
                    $this_edit.L$0 = obj;
                    return $this_edit;
                }
            case 1:
                {
                    ValueWriter $this_edit = new ValueWriter($update, continuation, 1);
                    $this_edit.L$0 = obj;
                    return $this_edit;
                }
            case 2:
                {
                    ValueWriter $this_edit = new ValueWriter($update, continuation, 2);
                    $this_edit.L$0 = obj;
                    return $this_edit;
                }
            case 3:
                {
                    ValueWriter $this_edit = new ValueWriter($update, continuation, 3);
                    $this_edit.L$0 = obj;
                    return $this_edit;
                }
            case 4:
                {
                    ValueWriter $this_edit = new ValueWriter($update, continuation, 4);
                    $this_edit.L$0 = obj;
                    return $this_edit;
                }
            default:
                {
                    ValueWriter $this_edit = new ValueWriter($update, continuation, 5);
                    $this_edit.L$0 = obj;
                    return $this_edit;
                }
        }
    }

    @Override
    public final Object r(Object obj) {
        // In every kind the max rate goes through PrefUtils.putFloat, while the min rate is stored
        // directly as a boxed Float.
        MinMaxRefreshRates update = this.$update;
        switch (kind) {
            case 0:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzLbKey);
                    Float minRefreshRate = update.minRefreshRate;
                    // The max key is already set in this edit before qe.j_2.c sees a possibly null
                    // minRefreshRate.
                    qe.j_2.c(minRefreshRate);
                    $this$edit.d(PrefKeys.MIN_HZ_LB, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    // Same steps as kind 0, with the LBF keys.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzLbfKey);
                    Float minRefreshRate = update.minRefreshRate;
                    qe.j_2.c(minRefreshRate);
                    $this$edit.d(PrefKeys.MIN_HZ_LBF, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    // Same steps as kind 0, with the NPM keys.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzNpmKey);
                    Float minRefreshRate = update.minRefreshRate;
                    qe.j_2.c(minRefreshRate);
                    $this$edit.d(PrefKeys.MIN_HZ_NPM, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    // Same steps as kind 0, with the NPMF keys.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzNpmfKey);
                    Float minRefreshRate = update.minRefreshRate;
                    qe.j_2.c(minRefreshRate);
                    $this$edit.d(PrefKeys.MIN_HZ_NPMF, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    // Same steps as kind 0, with the PSM keys.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzPsmKey);
                    Float minRefreshRate = update.minRefreshRate;
                    qe.j_2.c(minRefreshRate);
                    $this$edit.d(PrefKeys.MIN_HZ_PSM, minRefreshRate);
                    return Unit.INSTANCE;
                }
            default:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    // Same steps as kind 0, with the PSMF keys.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzPsmfKey);
                    Float minRefreshRate = update.minRefreshRate;
                    qe.j_2.c(minRefreshRate);
                    $this$edit.d(PrefKeys.MIN_HZ_PSMF, minRefreshRate);
                    return Unit.INSTANCE;
                }
        }
    }
}
