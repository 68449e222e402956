/*
 * Serves as the transform passed to FlowKt.combine. invoke casts the preference snapshot and two
 * Booleans, builds a new instance for the same caseIndex and owner, and runs its invokeSuspend at
 * once. That step never suspends; it returns AutoSensorsOffPrefs for case 0, TogglePrefs for case
 * 1 and MiraFenPrefs for any other index. Every variant reads pro status from the owner's context,
 * and the last one also parses stored schedules into a sorted list of ProBatSchedule.
 */
package app.prefs;

import app.battery2.BatteryProtection;
import app.battery2.DeviceFlags;
import app.prefs2.PrefKeys;
import schedule.ProBatSchedule;
import app.sorting.IndexedComparator;
import com.brabetra.gmh.application.GmhApp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Combines a preference snapshot with two boolean flows; caseIndex selects which settings object is built.
public final class PrefsLoadLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * Snapshot set by invoke. It stays null on the instance handed to combine, which only acts as
     * a factory for bound copies.
     */
    public androidx.datastore.preferences.core.MutablePreferences prefs;

    /**
     * The first combined Boolean, copied into the bound instance by invoke; secondaryOn below is
     * filled the same way.
     */
    public boolean primaryOn;

    public boolean secondaryOn;

    public final int caseIndex;

    public final Object owner;

    /**
     * owner must be an AsoSettingsRepository for case 0, a ToggleRepository for case 1 and a
     * AppStateController otherwise. The casts fail on any other type.
     */
    public PrefsLoadLambda(int caseIndex, Continuation continuation, Object owner) {
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value, Object first, Object second, Object completion) {
        androidx.datastore.preferences.core.MutablePreferences snapshot = (androidx.datastore.preferences.core.MutablePreferences) value;
        // Unboxing throws NullPointerException if either flow emits null.
        boolean firstOn = (Boolean) first;
        boolean secondOn = (Boolean) second;
        Continuation continuation = (Continuation) completion;
        PrefsLoadLambda lambda;
        switch (caseIndex) {
            case 0:
                lambda = new PrefsLoadLambda(0, continuation, (AsoSettingsRepository) owner);
                break;
            case 1:
                lambda = new PrefsLoadLambda(1, continuation, (ToggleRepository) owner);
                break;
            default:
                lambda = new PrefsLoadLambda(2, continuation, (AppStateController) owner);
                break;
        }
        lambda.prefs = snapshot;
        lambda.primaryOn = firstOn;
        lambda.secondaryOn = secondOn;
        // The bound copy runs immediately, so all the work happens inside this call.
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.datastore.preferences.core.MutablePreferences prefs = this.prefs;
        boolean primaryOn = this.primaryOn;
        boolean secondaryOn = this.secondaryOn;
        // A failed resume is rethrown before any preference is read.
        kotlin.ResultKt.throwOnFailure(result);
        switch (caseIndex) {
            case 0: {
                boolean isPro = ((GmhApp) ((AsoSettingsRepository) this.owner).context).isPro();
                // All five conditions must hold. For example, a pro user on Android 12 with "aso"
                // true but secondaryOn false gets false.
                boolean autoSensorsOffOn = isPro && DeviceFlags.isAndroid11Or12 && Intrinsics.areEqual(prefs.get(AsoSettingsRepository.asoKey), Boolean.TRUE) && primaryOn && secondaryOn;
                // Only an explicit false turns this off; a missing key yields true.
                boolean autoIgnoreCharge = !Intrinsics.areEqual(prefs.get(AsoSettingsRepository.asoIocKey), Boolean.FALSE);
                CharSequence sensorsOnKey = (CharSequence) prefs.get(AsoSettingsRepository.sonKey);
                return new AutoSensorsOffPrefs(isPro, autoSensorsOffOn, autoIgnoreCharge, sensorsOnKey);
            }
            case 1: {
                boolean isPro = ((GmhApp) ((ToggleRepository) this.owner).context).isPro();
                // Both TogglePrefs flags need pro status, primaryOn and their own key stored as
                // true. secondaryOn is passed on unchanged, whatever the pro status.
                boolean active = isPro && primaryOn;
                return new TogglePrefs(active && Intrinsics.areEqual(prefs.get(PrefKeys.toggleKey), Boolean.TRUE),
                        active && Intrinsics.areEqual(prefs.get(PrefKeys.toggleExtraKey), Boolean.TRUE), secondaryOn);
            }
            default: {
                AppStateController repository = (AppStateController) this.owner;
                BatteryProtection limits = repository.limits;
                // minValue is the lowest value allowed for upper below.
                int minValue = limits.minValue();
                boolean isPro = ((GmhApp) repository.context).isPro();
                // Needs pro status, the enabled key set to true and both combined flows true.
                boolean enabled = isPro && Intrinsics.areEqual(prefs.get(MiraFenKeys.enabledKey), Boolean.TRUE) && secondaryOn && primaryOn;
                Integer storedUpper = (Integer) prefs.get(MiraFenKeys.upperKey);
                // A missing upper falls back to limits.defaultValue, and the result is then raised
                // to minValue: minValue 50 and a stored 40 give 50. Nothing here caps upper from
                // above.
                int upper = storedUpper != null ? storedUpper : limits.defaultValue();
                if (upper < minValue) {
                    upper = minValue;
                }
                Integer storedLower = (Integer) prefs.get(MiraFenKeys.lowerKey);
                // lower uses the same default and is then capped at upper: upper 80 with a stored
                // 90 gives 80.
                int lower = storedLower != null ? storedLower : limits.defaultValue();
                if (lower > upper) {
                    lower = upper;
                }
                boolean strict = Intrinsics.areEqual(prefs.get(MiraFenKeys.strictKey), Boolean.TRUE);
                Integer storedFloor = (Integer) prefs.get(MiraFenKeys.floorKey);
                // floor takes lower when it is missing or larger than lower: lower 70 and a stored
                // 75 give 70, while a stored 60 stays 60. No minimum is applied.
                int floor = (storedFloor == null || storedFloor > lower) ? lower : storedFloor;
                boolean toggle = Intrinsics.areEqual(prefs.get(MiraFenKeys.toggleKey), Boolean.TRUE);
                boolean adjustable = limits.adjustable;
                boolean switchable = limits.switchable;
                Set<String> stored = (Set<String>) prefs.get(MiraFenKeys.schedulesKey);
                List schedules;
                if (stored != null) {
                    // collectionSizeOrDefault returns the set's size here, so the list is sized
                    // for one schedule per entry.
                    ArrayList parsed = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stored, 10));
                    for (String entry : stored) {
                        // Entries are '||'-separated; the number of fields decides how they are read.
                        List parts = ih.l_2.s0(entry, new String[]{"||"});
                        int size = parts.size();
                        ProBatSchedule schedule;
                        // Four fields give start, end, high and the active flag. high also fills
                        // the low and level slots, and extra and last are false.
                        if (size == 4) {
                            // A non-numeric field makes Integer.parseInt throw
                            // NumberFormatException, which escapes this call.
                            int start = Integer.parseInt((String) parts.get(0));
                            int end = Integer.parseInt((String) parts.get(1));
                            int high = Integer.parseInt((String) parts.get(2));
                            boolean active = Integer.parseInt((String) parts.get(3)) == 1;
                            schedule = new ProBatSchedule(start, end, high, high, false, active, false, high);
                        } else if (size == 6) {
                            int start = Integer.parseInt((String) parts.get(0));
                            int end = Integer.parseInt((String) parts.get(1));
                            int high = Integer.parseInt((String) parts.get(2));
                            boolean active = Integer.parseInt((String) parts.get(3)) == 1;
                            boolean extra = Integer.parseInt((String) parts.get(4)) == 1;
                            int level = sf.a_2.d(Integer.parseInt((String) parts.get(5)), 20, high);
                            schedule = new ProBatSchedule(start, end, high, high, false, active, extra, level);
                        } else if (size == 7) {
                            int start = Integer.parseInt((String) parts.get(0));
                            int end = Integer.parseInt((String) parts.get(1));
                            int high = Integer.parseInt((String) parts.get(2));
                            int limit = Integer.parseInt((String) parts.get(3));
                            int low = limit > high ? high : limit;
                            boolean active = Integer.parseInt((String) parts.get(4)) == 1;
                            boolean extra = Integer.parseInt((String) parts.get(5)) == 1;
                            // Unlike the six-field form, the third argument to sf.a_2.d is limit
                            // rather than high.
                            int level = sf.a_2.d(Integer.parseInt((String) parts.get(6)), 20, limit);
                            schedule = new ProBatSchedule(start, end, high, low, false, active, extra, level);
                        } else {
                            int start = Integer.parseInt((String) parts.get(0));
                            int end = Integer.parseInt((String) parts.get(1));
                            int high = Integer.parseInt((String) parts.get(2));
                            int limit = Integer.parseInt((String) parts.get(3));
                            int low = limit > high ? high : limit;
                            boolean active = Integer.parseInt((String) parts.get(4)) == 1;
                            boolean extra = Integer.parseInt((String) parts.get(5)) == 1;
                            int level = sf.a_2.d(Integer.parseInt((String) parts.get(6)), 20, limit);
                            boolean last = Integer.parseInt((String) parts.get(7)) == 1;
                            schedule = new ProBatSchedule(start, end, high, low, last, active, extra, level);
                        }
                        parsed.add(schedule);
                    }
                    // The result is ordered by IndexedComparator(8), not by the set's iteration
                    // order.
                    schedules = kotlin.collections.CollectionsKt.sortedWith(parsed, new IndexedComparator(8));
                } else {
                    // When no set is stored, the result is an empty list, never null.
                    schedules = kotlin.collections.EmptyList.INSTANCE;
                }
                // A missing entry counts as on; only a stored false turns it off.
                boolean defaultOn = !Intrinsics.areEqual(prefs.get(MiraFenKeys.defaultOnKey), Boolean.FALSE);
                // linked also requires primaryOn but, unlike enabled, not pro status.
                boolean linked = Intrinsics.areEqual(prefs.get(MiraFenKeys.linkedKey), Boolean.TRUE) && primaryOn;
                boolean extraOn = Intrinsics.areEqual(prefs.get(MiraFenKeys.extraKey), Boolean.TRUE);
                // The arguments are positional: floor comes before upper and lower, and
                // secondaryOn is passed raw next to defaultOn.
                return new MiraFenPrefs(isPro, enabled, strict, floor, upper, lower, extraOn, toggle, adjustable, schedules, minValue, defaultOn, secondaryOn, linked, switchable);
            }
        }
    }
}
