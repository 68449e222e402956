/*
 * Suspend lambda over four inputs that resolves every refresh-rate slot into one HzControlPrefs.
 * The inputs are stored preferences, a RefreshState of display rates and two flags. invoke builds
 * a fresh instance per call, stores the inputs in its fields and runs invokeSuspend at once.
 * invokeSuspend reads keys from the preferences, choosing per slot between normal, PSM and
 * low-battery keys according to the flags. When a key is absent it falls back to rates derived
 * from RefreshState.
 */
package app.prefs;

import app.battery2.DeviceFlags;
import app.prefs2.PrefKeys;
import app.worker.RefreshState;
import com.brabetra.gmh.application.GmhApp;
import java.util.List;

public final class MiraFenPrefsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {

    public final /* synthetic */ SettingsController context;
    public androidx.datastore.preferences.core.MutablePreferences prefs;
    public boolean psm;
    public boolean verySmooth;
    public RefreshState refreshState;

    /**
     * Arity 5 handed to super matches Function5: four values plus the continuation.
     */
    public MiraFenPrefsLoader(SettingsController settingsController, kotlin.coroutines.Continuation displayStateCoroutine) {
        super(5, displayStateCoroutine);
        this.context = settingsController;
    }

    @Override
    public final Object invoke(Object prefs, Object refreshState, Object psm, Object verySmooth, Object continuation) {
        // A new instance per call keeps each combination's inputs in its own fields, so
        // overlapping invocations do not overwrite each other's state.
        MiraFenPrefsLoader loader = new MiraFenPrefsLoader(this.context, (kotlin.coroutines.Continuation) continuation);
        loader.prefs = (androidx.datastore.preferences.core.MutablePreferences) prefs;
        loader.refreshState = (RefreshState) refreshState;
        // The Boolean arguments are unboxed here, so a null psm or verySmooth throws
        // NullPointerException.
        loader.psm = (Boolean) psm;
        loader.verySmooth = (Boolean) verySmooth;
        return loader.invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.datastore.preferences.core.MutablePreferences mutablePrefs = this.prefs;
        RefreshState refreshState = this.refreshState;
        boolean zPsm = this.psm;
        boolean zVerySmooth = this.verySmooth;
        l5.v_2.V(obj);
        // fMax is the larger of DeviceFlags.maxRefreshRate and the lowest supported rate, or 60 if
        // that list is empty. For example, supported [60, 120] with maxRefreshRate 90 gives
        // max(90, 60) = 90.
        Float fI0 = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) refreshState.supportedRates);
        float fMax = Math.max(DeviceFlags.maxRefreshRate, fI0 != null ? fI0.floatValue() : 60.0f);
        List<Float> list2 = refreshState.allowedRates;
        // fL is the highest allowed rate, or 60 when allowedRates is empty; allowed [60, 90, 120]
        // gives 120.
        Float fG0 = kotlin.collections.CollectionsKt.maxOrNull((Iterable<Float>) list2);
        // Stored minimums fall back to this rate, stored maximums to fMax
        float fL = fG0 != null ? fG0.floatValue() : 60.0f;
        // Casts the controller's context to the application class before asking for pro status, so
        // that context must be the application object or a ClassCastException follows.
        boolean zProcBats = ((GmhApp) this.context.context).isPro();
        // With PSM and smooth mode both on, the second and third slots read their own keys
        // (SettingsController.flow passes the pro state as psm and the running service as verySmooth,
        // the checks of the setters that write those slots: power saving and low battery, and the cover screen's).
        boolean zPsmSmooth = zPsm && zVerySmooth;
        androidx.datastore.preferences.core.Preferences.Key minKey = HzSettingKeys.hiHzNpmKey;
        Float f1 = (Float) mutablePrefs.get(minKey);
        float fFloatValue = f1 != null ? f1.floatValue() : fL;
        Float f2 = (Float) mutablePrefs.get(zPsmSmooth ? HzSettingKeys.hiHzPsmKey : minKey);
        float fFloatValue2 = f2 != null ? f2.floatValue() : fL;
        Float f3 = (Float) mutablePrefs.get(zPsmSmooth ? HzSettingKeys.hiHzLbKey : minKey);
        float fFloatValue3 = f3 != null ? f3.floatValue() : fL;
        androidx.datastore.preferences.core.Preferences.Key rangeKey = PrefKeys.MIN_HZ_NPM;
        Float f4 = (Float) mutablePrefs.get(rangeKey);
        float fFloatValue4 = f4 != null ? f4.floatValue() : fL;
        float fMax1;
        // In the first group, a stored maximum is raised to at least fMax unless psm and
        // verySmooth are both on, in which case it is taken as is. With fMax 90 and a stored 60,
        // the plain path yields 90 and the combined path 60; an absent key yields 90 either way.
        if (zPsmSmooth) {
            // Both branches read maxHzNpmKey; only the clamping differs.
            Float f5 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmKey);
            fMax1 = f5 != null ? f5.floatValue() : fMax;
        } else {
            Float f5 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmKey);
            fMax1 = Math.max(f5 != null ? f5.floatValue() : fMax, fMax);
        }
        // Slots two and three pair MIN_HZ_PSM with maxHzPsmKey and MIN_HZ_LB with maxHzLbKey in
        // the combined case. Otherwise they repeat slot one's MIN_HZ_NPM and clamped maxHzNpmKey.
        Float f6 = (Float) mutablePrefs.get(zPsmSmooth ? PrefKeys.MIN_HZ_PSM : rangeKey);
        float fFloatValue5 = f6 != null ? f6.floatValue() : fL;
        float fMax2;
        if (zPsmSmooth) {
            Float f7 = (Float) mutablePrefs.get(HzSettingKeys.maxHzPsmKey);
            fMax2 = f7 != null ? f7.floatValue() : fMax;
        } else {
            Float f7 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmKey);
            fMax2 = Math.max(f7 != null ? f7.floatValue() : fMax, fMax);
        }
        Float f8 = (Float) mutablePrefs.get(zPsmSmooth ? PrefKeys.MIN_HZ_LB : rangeKey);
        float fFloatValue6 = f8 != null ? f8.floatValue() : fL;
        float fMax3;
        if (zPsmSmooth) {
            Float f9 = (Float) mutablePrefs.get(HzSettingKeys.maxHzLbKey);
            fMax3 = f9 != null ? f9.floatValue() : fMax;
        } else {
            Float f9 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmKey);
            fMax3 = Math.max(f9 != null ? f9.floatValue() : fMax, fMax);
        }
        // The f-suffixed group is gated on psm alone. With psm on, slot one reads the Npmf keys
        // and verySmooth picks the Psmf or Lbf keys for slots two and three. With psm off, these
        // slots fall back to the first group's plain keys.
        Float f10 = (Float) (zPsm ? mutablePrefs.get(HzSettingKeys.hiHzNpmfKey) : mutablePrefs.get(minKey));
        float fFloatValue7 = f10 != null ? f10.floatValue() : fL;
        Float f11;
        if (zPsm) {
            f11 = (Float) mutablePrefs.get(zVerySmooth ? HzSettingKeys.hiHzPsmfKey : HzSettingKeys.hiHzNpmfKey);
        } else {
            f11 = (Float) mutablePrefs.get(minKey);
        }
        float fFloatValue8 = f11 != null ? f11.floatValue() : fL;
        Float f12;
        if (zPsm) {
            f12 = (Float) mutablePrefs.get(zVerySmooth ? HzSettingKeys.hiHzLbfKey : HzSettingKeys.hiHzNpmfKey);
        } else {
            f12 = (Float) mutablePrefs.get(minKey);
        }
        float fFloatValue9 = f12 != null ? f12.floatValue() : fL;
        // MIN_HZ_NPMF and maxHzNpmfKey are read whatever the flags, so this group's first minimum
        // and maximum never fall back to plain keys.
        androidx.datastore.preferences.core.Preferences.Key psmRangeKey = PrefKeys.MIN_HZ_NPMF;
        Float f13 = (Float) mutablePrefs.get(psmRangeKey);
        float fFloatValue10 = f13 != null ? f13.floatValue() : fL;
        float fMax4;
        // Clamping here follows the combined flag, while for fMax5 and fMax6 it follows psm alone.
        // With psm on and verySmooth off, fMax5 and fMax6 stay raw but fMax4 is raised to fMax.
        if (zPsmSmooth) {
            Float f14 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmfKey);
            fMax4 = f14 != null ? f14.floatValue() : fMax;
        } else {
            Float f14 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmfKey);
            fMax4 = Math.max(f14 != null ? f14.floatValue() : fMax, fMax);
        }
        Float f15;
        if (zPsm) {
            f15 = (Float) (zVerySmooth ? mutablePrefs.get(PrefKeys.MIN_HZ_PSMF) : mutablePrefs.get(psmRangeKey));
        } else {
            f15 = (Float) mutablePrefs.get(rangeKey);
        }
        float fFloatValue11 = f15 != null ? f15.floatValue() : fL;
        float fMax5;
        if (zPsm) {
            Float f16 = (Float) mutablePrefs.get(zVerySmooth ? HzSettingKeys.maxHzPsmfKey : HzSettingKeys.maxHzNpmfKey);
            fMax5 = f16 != null ? f16.floatValue() : fMax;
        } else {
            // With psm off, fMax5 falls back to the plain maxHzNpmKey, whereas fMax6 keeps reading
            // maxHzNpmfKey.
            Float f16 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmKey);
            fMax5 = Math.max(f16 != null ? f16.floatValue() : fMax, fMax);
        }
        Float f17;
        if (zPsm) {
            f17 = (Float) mutablePrefs.get(zVerySmooth ? PrefKeys.MIN_HZ_LBF : psmRangeKey);
        } else {
            f17 = (Float) mutablePrefs.get(rangeKey);
        }
        float fFloatValue12 = f17 != null ? f17.floatValue() : fL;
        float fMax6;
        if (zPsm) {
            Float f18 = (Float) mutablePrefs.get(zVerySmooth ? HzSettingKeys.maxHzLbfKey : HzSettingKeys.maxHzNpmfKey);
            fMax6 = f18 != null ? f18.floatValue() : fMax;
        } else {
            Float f18 = (Float) mutablePrefs.get(HzSettingKeys.maxHzNpmfKey);
            fMax6 = Math.max(f18 != null ? f18.floatValue() : fMax, fMax);
        }
        Float f19 = (Float) mutablePrefs.get(TweakKeys.hzAdjustment);
        float fFloatValue13 = f19 != null ? f19.floatValue() : 0.0f;
        // An absent adjustment means 0 and an absent poll delay means
        // SettingsController.minPollDelayMs.
        Long lDelay = (Long) mutablePrefs.get(TweakKeys.pollDelayMs);
        long jLongValue = lDelay != null ? lDelay.longValue() : SettingsController.minPollDelayMs;
        // areEqual against TRUE treats an absent key as false. Both flags are also forced off when
        // psm is false, whatever is stored.
        boolean z2 = kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PrefKeys.psmToggle), Boolean.TRUE) && zPsm;
        boolean z3 = kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(TweakKeys.psmOption), Boolean.TRUE) && zPsm;
        // 48 is chosen only when allowedRates holds exactly 48.0f, since indexOf compares with
        // Float.equals; otherwise 60.
        float f20 = list2.indexOf(Float.valueOf(48.0f)) != -1 ? 48.0f : 60.0f;
        // Unlike the two flags above, this one ignores psm.
        boolean z4 = kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(TweakKeys.optionEnabled), Boolean.TRUE);
        // Twenty-six positional arguments, twenty of them floats, so a reordering here is not
        // caught by the compiler. The order must follow the HzControlPrefs constructor's parameter
        // list.
        return new HzControlPrefs(zProcBats, zPsm, fFloatValue, fFloatValue2, fFloatValue3, fFloatValue4, fMax1, fFloatValue5, fMax2, fFloatValue6, fMax3, fFloatValue7, fFloatValue8, fFloatValue9, fFloatValue10, fMax4, fFloatValue11, fMax5, fFloatValue12, fMax6, fFloatValue13, jLongValue, z2, z3, f20, z4);
    }
}
