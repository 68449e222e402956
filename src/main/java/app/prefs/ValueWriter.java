/*
 * Writes one pair of refresh rate bounds into preferences, with kind choosing among six key pairs:
 * 0 Lb, 1 Lbf, 2 Npm, 3 Npmf, 4 Psm and 5 Psmf. invoke hands the MutablePreferences to create,
 * which copies the lambda with the same MinMaxRefreshRates and kind and keeps the preferences in
 * L$0. invokeSuspend then puts maxRefreshRate into the pair's max key and minRefreshRate into its
 * min key, and returns Unit.
 */
package app.prefs;

import app.prefs2.PrefKeys;
import app.model.resolution.MinMaxRefreshRates;

import kotlin.Unit;

public final class ValueWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create to the MutablePreferences being edited; invokeSuspend casts it, so it has to
     * be set before invokeSuspend runs.
     */
    public Object L$0;
    public final int kind;
    /**
     * The bounds to write; the same object is shared by every copy create makes.
     */
    public final MinMaxRefreshRates $update;

    /**
     * kind picks the key pair; any value from 5 upwards writes the Psmf pair.
     */
    public ValueWriter(MinMaxRefreshRates minMaxRefreshRates, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$update = minMaxRefreshRates;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) obj;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (kind) {
            case 0:
                return ((ValueWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ValueWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ValueWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ValueWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ValueWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValueWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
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
                    // Every kind not handled above becomes 5, which invokeSuspend's default branch
                    // also treats as the Psmf pair.
                    ValueWriter $this_edit = new ValueWriter($update, continuation, 5);
                    $this_edit.L$0 = obj;
                    return $this_edit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read once for whichever branch runs; the branches differ only in the two keys they
        // write.
        MinMaxRefreshRates update = this.$update;
        switch (kind) {
            case 0:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    // The max value goes through PrefUtils.putFloat, while the min value below is
                    // set directly as a Float.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzLbKey);
                    Float minRefreshRate = update.minRefreshRate;
                    // minRefreshRate is nullable; a null throws a NullPointerException here, after
                    // putFloat has already been called with the max value.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(minRefreshRate);
                    $this$edit.set(PrefKeys.MIN_HZ_LB, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    // Kind 1 writes the same values to the Lbf pair.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzLbfKey);
                    Float minRefreshRate = update.minRefreshRate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(minRefreshRate);
                    $this$edit.set(PrefKeys.MIN_HZ_LBF, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    // Kind 2 writes the Npm pair, the same min key SettingsWriter kind 0 sets from
                    // $maxTpRef.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzNpmKey);
                    Float minRefreshRate = update.minRefreshRate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(minRefreshRate);
                    $this$edit.set(PrefKeys.MIN_HZ_NPM, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    // Kind 3 writes the Npmf pair.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzNpmfKey);
                    Float minRefreshRate = update.minRefreshRate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(minRefreshRate);
                    $this$edit.set(PrefKeys.MIN_HZ_NPMF, minRefreshRate);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    // Kind 4 writes the Psm pair.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzPsmKey);
                    Float minRefreshRate = update.minRefreshRate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(minRefreshRate);
                    $this$edit.set(PrefKeys.MIN_HZ_PSM, minRefreshRate);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    // Kind 5, and any other kind that reaches here, writes the Psmf pair.
                    PrefUtils.putFloat(update.maxRefreshRate, $this$edit, HzSettingKeys.maxHzPsmfKey);
                    Float minRefreshRate = update.minRefreshRate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(minRefreshRate);
                    $this$edit.set(PrefKeys.MIN_HZ_PSMF, minRefreshRate);
                    return Unit.INSTANCE;
                }
        }
    }
}
