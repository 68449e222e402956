/*
 * Six-argument coroutine body that combines current preferences, device rate lists, rate modes and
 * two booleans into an AodHzPrefs. invoke copies the arguments onto a fresh instance and runs
 * invokeSuspend at once, without suspending. The result also depends on the fold state, the
 * device's maximum refresh rate and the pro status.
 */
package app.prefs;

import app.battery2.DeviceFlags;
import app.battery2.RefreshRateModes;
import app.battery.FoldStateMonitor;
import kotlin.collections.CollectionsKt;
import com.brabetra.gmh.application.GmhApp;
import androidx.datastore.preferences.core.MutablePreferences;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
public final class ListPrefsCompute extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Despite the field name, this holds a ProfileSettingsManager; its application is cast to
     * GmhApp to ask isPro.
     */
    public final ProfileSettingsManager deviceFlags;
    public boolean flagP;
    public boolean flagQ;
    public DeviceProfiles lists;
    public RefreshRateModes state;
    public MutablePreferences prefs;

    public ListPrefsCompute(ProfileSettingsManager deviceFlags, Continuation continuation) {
        // Arity 6: five inputs plus the continuation.
        super(6, continuation);
        this.deviceFlags = deviceFlags;
    }

    @Override
    public final Object invoke(Object prefsArg, Object listsArg, Object stateArg, Object flagPArg, Object flagQArg, Object continuationArg) {
        MutablePreferences newPrefs = (MutablePreferences) prefsArg;
        DeviceProfiles newLists = (DeviceProfiles) listsArg;
        RefreshRateModes newState = (RefreshRateModes) stateArg;
        boolean newFlagP = ((Boolean) flagPArg).booleanValue();
        boolean newFlagQ = ((Boolean) flagQArg).booleanValue();
        Continuation continuation = (Continuation) continuationArg;
        // A new instance per call keeps the mutable input fields from being shared between
        // invocations.
        ListPrefsCompute compute = new ListPrefsCompute(deviceFlags, continuation);
        compute.prefs = newPrefs;
        compute.lists = newLists;
        compute.state = newState;
        compute.flagP = newFlagP;
        compute.flagQ = newFlagQ;
        return compute.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MutablePreferences prefs = this.prefs;
        DeviceProfiles lists = this.lists;
        RefreshRateModes state = this.state;
        boolean flagP = this.flagP;
        boolean flagQ = this.flagQ;
        ResultKt.throwOnFailure($result);
        // When folded, the mode is foldedMode and the rates come from profilesD; when unfolded,
        // defaultMode and profilesC.
        int mode = ((Boolean) ((StateFlow) FoldStateMonitor.foldedStateFlow).getValue()).booleanValue() ?
                state.foldedMode :
                state.defaultMode;
        Iterable rates;
        if (((Boolean) ((StateFlow) FoldStateMonitor.foldedStateFlow).getValue()).booleanValue()) {
            rates = lists.profilesD;
        } else {
            rates = lists.profilesC;
        }

        ArrayList list = new ArrayList();

        // Keeps only rates at or below the device maximum. For example, a maximum of 120 turns
        // [60, 90, 120, 144] into [60, 90, 120]. Elements must be Numbers.
        for (Object element : rates) {
            if (((Number) element).floatValue() <= DeviceFlags.maxRefreshRate) {
                list.add(element);
            }
        }

        boolean isPro = ((GmhApp) this.deviceFlags.application).isPro();
        // On only for pro users whose stored fcLwstHzKey is exactly TRUE, and only when flagP
        // holds; a missing key counts as off.
        boolean featureOn = isPro && Intrinsics.areEqual(prefs.get(ProfileSettingsManager.fcLwstHzKey), Boolean.TRUE) && flagP;
        float max;
        // With flagQ, the larger of the stored Hz and the list minimum wins. Either one falls
        // back to maxRefreshRate when missing. For example, a stored 90 and a list of [60, 120]
        // give 90; without flagQ the list minimum, 60.
        if (flagQ) {
            Float peak = (Float) prefs.get(ProfileSettingsManager.fcLwstHzHzKey);
            float stored = peak != null ? peak.floatValue() : DeviceFlags.maxRefreshRate;
            Float listMin = CollectionsKt.minOrNull((Iterable<Float>) list);
            max = Math.max(stored, listMin != null ? listMin.floatValue() : DeviceFlags.maxRefreshRate);
        } else {
            // An empty filtered list has no minimum, so maxRefreshRate is used.
            Float listMin = CollectionsKt.minOrNull((Iterable<Float>) list);
            max = listMin != null ? listMin.floatValue() : DeviceFlags.maxRefreshRate;
        }

        // Unlike the key above, a missing fcLwstHzIocKey counts as on: only a stored FALSE turns
        // it off, and flagQ must also hold.
        boolean toggled = !Intrinsics.areEqual(prefs.get(ProfileSettingsManager.fcLwstHzIocKey), Boolean.FALSE) && flagQ;

        List modes = lists.profilesE;
        // A mode missing from profilesE falls back to that list's first entry, or to 0 when the
        // list is empty. For example, mode 2 with [0, 1] becomes 0.
        if (!modes.contains(new Integer(mode))) {
            if (!modes.isEmpty()) {
                mode = ((Number) modes.get(0)).intValue();
            } else {
                mode = 0;
            }
        }

        // The arguments land in AodHzPrefs as enabled, list, flagC, threshold, index and flagF.
        return new AodHzPrefs(isPro, list, featureOn, max, mode, toggled);
    }
}
