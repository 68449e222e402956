/*
 * Holds one nullable value per device-idle tuning key and converts between those values and a
 * comma-separated "key=value" text. parseConstants turns the text into a string map,
 * applyConstants writes the map's recognised keys into the fields, and toString writes each
 * non-null field back out as text, so a read, edit and write cycle runs parse, then apply, then
 * toString. equals and hashCode cover the same fields, so instances can be compared or used as map
 * keys. The constructor seeds fields from fixed numbers or its arguments unless a bit in its mask
 * nulls them.
 */
package power.idle;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.prefs.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A null field means the key is unset: toString omits it, and IdleConstantsStore.store fills it
 * from the current setting before writing. A field ends up null through its constructor bit,
 * through a recognised key whose value fails to parse, or, for the eight fields the constructor
 * assigns without testing a bit, from construction on.
 */
public final class DeviceIdleConstants {
    /**
     * Like lightIdleFactor, idleFactor, sensingTo and locatingTo, this is left null by the
     * constructor whatever the mask; only applyConstants or direct assignment gives it a value.
     */
    public Integer flexTimeShort;
    public Integer idleAfterInactiveTo;
    public Integer idleFactor;
    public Integer idlePendingFactor;
    public Integer idlePendingTo;
    public Integer idleTo;
    public Integer inactiveTo;
    public Integer lightAfterInactiveTo;
    public Integer lightIdleFactor;
    public Integer lightMaxIdleTo;

    public Boolean lightIdleIncreaseLinearly;
    /**
     * Written last by toString, and in hashCode added with weight 1 instead of being multiplied
     * through the 31 chain.
     */
    public Integer lightIdleLinearIncreaseFactorMs;

    /**
     * The only Float field; applyConstants parses it in its own branch and toString prints it as
     * Java float text, so 40 comes out as "40.0", which parses back to the same value.
     */
    public Float locationAccuracy;
    public Integer locatingTo;
    public Integer maxIdlePendingTo;
    public Integer maxIdleTo;
    public Integer minDeepMaintenanceTime;
    public Integer minTimeToAlarm;
    public Integer motionInactiveTo;
    public Integer quickDozeDelayTo;
    public Boolean skipSensing;
    public Integer smsTempAppWhitelistDuration;
    public Integer mmsTempAppWhitelistDuration;
    public Integer maxTempAppWhitelistDuration;
    public Integer lightIdleMaintenanceMinBudget;
    public Integer lightIdleMaintenanceMaxBudget;
    public Integer lightMaxIdleToFlex;
    public Integer lightPreIdleTo;
    public Integer lightIdleTo;
    public Integer sensingTo;
    public Integer lightIdleToInitialFlex;
    public Integer motionInactiveToFlex;

    public Boolean waitForUnlock;

    // Parses "key=value,key=value" into a map; malformed pairs and blank keys are skipped
    public static Map parseConstants(String str) {
        // A null setting, an empty one, or the literal text "null" (which IdleConstantsStore.store
        // writes for a null object) all give an empty map, so applying the result changes no
        // field.
        if (str == null || str.length() == 0 || str.equals("null")) {
            return MapsKt.emptyMap();
        }
        String constants = str;
        // Splits on every comma with no limit, so "a=1,,b=2" gives three segments, the middle one
        // empty; empty segments end up as blank keys and are dropped by the filter below.
        Iterable split = StringsKt.split(constants, new char[]{','}, false, 0);
        // Presizes the map from the segment count with at least 16 slots; this is only a sizing
        // hint, and the map still grows if needed.
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(split, 10));
        if (size < 16) {
            size = 16;
        }
        Map pairs = new LinkedHashMap(size);
        Iterator it = split.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Starts as the blank pair so that a segment which cannot be split still puts a ("",
            // "") entry; repeats of that entry overwrite each other and the filter removes it.
            Pair pair = new Pair("", "");
            try {
                // Splits on every '=' with no limit: "k=1=2" gives ["k","1","2"] and only the
                // first two parts are kept, so the value is "1". "k=" gives ["k",""], an empty
                // value that applyConstants turns into null.
                List parts = StringsKt.split((String) next, new char[]{'='}, false, 0);
                // A segment without '=' splits into one part, so get(1) throws and the catch keeps
                // the blank pair; "abc" therefore becomes ("", "").
                pair = new Pair(parts.get(0), parts.get(1));
            } catch (Throwable e) {
            }
            // A repeated key keeps its first position in the LinkedHashMap but takes the last
            // value: "a=1,a=2" gives {a=2}.
            pairs.put(pair.getFirst(), pair.getSecond());
        }
        // Copies only non-blank keys, keeping order; keys and values are not trimmed, so "
        // idle_to=5" keeps the key " idle_to", which applyConstants does not recognise.
        Map filtered = new LinkedHashMap();
        for (Entry entry : (Set<Entry>) pairs.entrySet()) {
            if (!StringsKt.isBlank((String) entry.getKey())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        // The normal path returns a new mutable LinkedHashMap, but the empty-input path returns
        // Kotlin's read-only emptyMap, so callers cannot rely on modifying the result.
        return filtered;
    }
    /**
     * Assigns each recognised key's parsed value to its field; a field whose key is absent keeps
     * its current value. Keys and values must be Strings or the casts throw ClassCastException.
     * Each key maps to its own field, so the map's order does not change the outcome.
     */
    public void applyConstants(java.util.Map map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Matching is exact and case-sensitive on the whole key; unknown keys reach default
            // and are ignored, so the text may carry keys this class does not model. A null key
            // would throw NullPointerException in the string switch.
            switch (key) {
                case "idle_after_inactive_to":
                    // toIntOrNull accepts an optional sign and decimal digits within Int range:
                    // "5000" gives 5000, while "5s", "1.5", "" or "3000000000" give null, which
                    // overwrites any earlier value instead of keeping it.
                    this.idleAfterInactiveTo = StringsKt.toIntOrNull(value);
                    break;
                case "idle_factor":
                    this.idleFactor = StringsKt.toIntOrNull(value);
                    break;
                case "idle_pending_factor":
                    this.idlePendingFactor = StringsKt.toIntOrNull(value);
                    break;
                case "idle_pending_to":
                    this.idlePendingTo = StringsKt.toIntOrNull(value);
                    break;
                case "idle_to":
                    this.idleTo = StringsKt.toIntOrNull(value);
                    break;
                case "inactive_to":
                    this.inactiveTo = StringsKt.toIntOrNull(value);
                    break;
                case "light_after_inactive_to":
                    this.lightAfterInactiveTo = StringsKt.toIntOrNull(value);
                    break;
                case "light_idle_factor":
                    this.lightIdleFactor = StringsKt.toIntOrNull(value);
                    break;
                case "light_max_idle_to":
                    this.lightMaxIdleTo = StringsKt.toIntOrNull(value);
                    break;
                case "light_idle_linear_increase_factor_ms":
                    this.lightIdleLinearIncreaseFactorMs = StringsKt.toIntOrNull(value);
                    break;
                case "light_idle_increase_linearly":
                    // Only the exact lowercase texts "true" and "false" parse; "True", "1" or ""
                    // store null, and the same holds for skip_sensing and wait_for_unlock.
                    this.lightIdleIncreaseLinearly = StringsKt.toBooleanStrictOrNull(value);
                    break;
                case "location_accuracy": {
                    Float accuracy;
                    try {
                        // toFloatOrNull decides whether the text is a number at all, then
                        // parseFloat produces the value, with the catch covering any text the two
                        // parsers treat differently; "40" becomes 40.0f and "abc" becomes null.
                        if (StringsKt.toFloatOrNull(value) != null) {
                            accuracy = Float.parseFloat(value);
                        } else {
                            accuracy = null;
                        }
                    } catch (NumberFormatException e) {
                        accuracy = null;
                    }
                    this.locationAccuracy = accuracy;
                    break;
                }
                case "locating_to":
                    this.locatingTo = StringsKt.toIntOrNull(value);
                    break;
                case "max_idle_pending_to":
                    this.maxIdlePendingTo = StringsKt.toIntOrNull(value);
                    break;
                case "max_idle_to":
                    this.maxIdleTo = StringsKt.toIntOrNull(value);
                    break;
                case "min_deep_maintenance_time":
                    this.minDeepMaintenanceTime = StringsKt.toIntOrNull(value);
                    break;
                case "min_time_to_alarm":
                    this.minTimeToAlarm = StringsKt.toIntOrNull(value);
                    break;
                case "motion_inactive_to":
                    this.motionInactiveTo = StringsKt.toIntOrNull(value);
                    break;
                case "quick_doze_delay_to":
                    this.quickDozeDelayTo = StringsKt.toIntOrNull(value);
                    break;
                case "skip_sensing":
                    this.skipSensing = StringsKt.toBooleanStrictOrNull(value);
                    break;
                case "sms_temp_app_whitelist_duration":
                    this.smsTempAppWhitelistDuration = StringsKt.toIntOrNull(value);
                    break;
                case "mms_temp_app_whitelist_duration":
                    this.mmsTempAppWhitelistDuration = StringsKt.toIntOrNull(value);
                    break;
                case "max_temp_app_whitelist_duration":
                    this.maxTempAppWhitelistDuration = StringsKt.toIntOrNull(value);
                    break;
                case "light_idle_maintenance_min_budget":
                    this.lightIdleMaintenanceMinBudget = StringsKt.toIntOrNull(value);
                    break;
                case "light_idle_maintenance_max_budget":
                    this.lightIdleMaintenanceMaxBudget = StringsKt.toIntOrNull(value);
                    break;
                case "light_max_idle_to_flex":
                    this.lightMaxIdleToFlex = StringsKt.toIntOrNull(value);
                    break;
                case "light_pre_idle_to":
                    this.lightPreIdleTo = StringsKt.toIntOrNull(value);
                    break;
                case "light_idle_to":
                    this.lightIdleTo = StringsKt.toIntOrNull(value);
                    break;
                case "sensing_to":
                    this.sensingTo = StringsKt.toIntOrNull(value);
                    break;
                case "light_idle_to_initial_flex":
                    this.lightIdleToInitialFlex = StringsKt.toIntOrNull(value);
                    break;
                case "motion_inactive_to_flex":
                    this.motionInactiveToFlex = StringsKt.toIntOrNull(value);
                    break;
                case "flex_time_short":
                    this.flexTimeShort = StringsKt.toIntOrNull(value);
                    break;
                case "wait_for_unlock":
                    this.waitForUnlock = StringsKt.toBooleanStrictOrNull(value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compares all 33 fields pairwise through j_2.b. A field added to the class must also be added
     * here, to hashCode and to toString, or equal objects can hash differently or lose the field
     * when stored.
     */
    public boolean equals(Object obj) {
        // Same reference is equal at once; null and any other type fail the instanceof test and
        // are unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceIdleConstants)) {
            return false;
        }
        DeviceIdleConstants deviceIdleConstants = (DeviceIdleConstants) obj;
        // Intrinsics.areEqual is null-safe: two nulls match, null and a value do not, and
        // otherwise it uses equals, so the Float field follows Float.equals, where NaN equals NaN
        // and 0.0f differs from -0.0f. The chain stops at the first differing field.
        if (Intrinsics.areEqual(this.lightIdleMaintenanceMaxBudget, deviceIdleConstants.lightIdleMaintenanceMaxBudget) && Intrinsics.areEqual(this.idlePendingTo, deviceIdleConstants.idlePendingTo) && Intrinsics.areEqual(this.maxIdlePendingTo, deviceIdleConstants.maxIdlePendingTo) && Intrinsics.areEqual(this.minDeepMaintenanceTime, deviceIdleConstants.minDeepMaintenanceTime) && Intrinsics.areEqual(this.quickDozeDelayTo, deviceIdleConstants.quickDozeDelayTo) && Intrinsics.areEqual(this.lightAfterInactiveTo, deviceIdleConstants.lightAfterInactiveTo) && Intrinsics.areEqual(this.lightPreIdleTo, deviceIdleConstants.lightPreIdleTo) && Intrinsics.areEqual(this.motionInactiveTo, deviceIdleConstants.motionInactiveTo) && Intrinsics.areEqual(this.motionInactiveToFlex, deviceIdleConstants.motionInactiveToFlex) && Intrinsics.areEqual(this.lightIdleFactor, deviceIdleConstants.lightIdleFactor) && Intrinsics.areEqual(this.idleFactor, deviceIdleConstants.idleFactor) && Intrinsics.areEqual(this.lightIdleTo, deviceIdleConstants.lightIdleTo) && Intrinsics.areEqual(this.idleAfterInactiveTo, deviceIdleConstants.idleAfterInactiveTo) && Intrinsics.areEqual(this.lightMaxIdleTo, deviceIdleConstants.lightMaxIdleTo) && Intrinsics.areEqual(this.lightIdleMaintenanceMinBudget, deviceIdleConstants.lightIdleMaintenanceMinBudget) && Intrinsics.areEqual(this.inactiveTo, deviceIdleConstants.inactiveTo) && Intrinsics.areEqual(this.idleTo, deviceIdleConstants.idleTo) && Intrinsics.areEqual(this.maxIdleTo, deviceIdleConstants.maxIdleTo) && Intrinsics.areEqual(this.maxTempAppWhitelistDuration, deviceIdleConstants.maxTempAppWhitelistDuration) && Intrinsics.areEqual(this.mmsTempAppWhitelistDuration, deviceIdleConstants.mmsTempAppWhitelistDuration) && Intrinsics.areEqual(this.smsTempAppWhitelistDuration, deviceIdleConstants.smsTempAppWhitelistDuration) && Intrinsics.areEqual(this.sensingTo, deviceIdleConstants.sensingTo) && Intrinsics.areEqual(this.locatingTo, deviceIdleConstants.locatingTo) && Intrinsics.areEqual(this.waitForUnlock, deviceIdleConstants.waitForUnlock)
                && Intrinsics.areEqual(this.skipSensing, deviceIdleConstants.skipSensing)
                && Intrinsics.areEqual(this.locationAccuracy, deviceIdleConstants.locationAccuracy)
                && Intrinsics.areEqual(this.flexTimeShort, deviceIdleConstants.flexTimeShort)
                && Intrinsics.areEqual(this.minTimeToAlarm, deviceIdleConstants.minTimeToAlarm)
                && Intrinsics.areEqual(this.lightIdleToInitialFlex, deviceIdleConstants.lightIdleToInitialFlex)
                && Intrinsics.areEqual(this.lightMaxIdleToFlex, deviceIdleConstants.lightMaxIdleToFlex)
                && Intrinsics.areEqual(this.lightIdleIncreaseLinearly, deviceIdleConstants.lightIdleIncreaseLinearly)
                && Intrinsics.areEqual(this.idlePendingFactor, deviceIdleConstants.idlePendingFactor)
                && Intrinsics.areEqual(this.lightIdleLinearIncreaseFactorMs, deviceIdleConstants.lightIdleLinearIncreaseFactorMs)) {
            return true;
        }
        return false;
    }

    /**
     * Folds every field that equals compares, each as its hashCode or 0 when null, so equal
     * objects hash alike; int overflow wraps silently. With all fields null the result is 0.
     */
    public int hashCode() {
        Integer lightIdleMaintenanceMaxBudget = this.lightIdleMaintenanceMaxBudget;
        int i = 0;
        // Each statement folds two fields as h = ((h + a) * 31 + b) * 31; with only
        // lightIdleMaintenanceMaxBudget = 1 and idlePendingTo = 2 set, this gives (1 * 31 + 2) *
        // 31 = 1023 before the next pair.
        int hashToIdlePendingTo = (((lightIdleMaintenanceMaxBudget == null ? 0 : lightIdleMaintenanceMaxBudget.hashCode()) * 31)
                + (this.idlePendingTo == null ? 0 : this.idlePendingTo.hashCode())) * 31;
        Integer maxIdlePendingTo = this.maxIdlePendingTo;
        int hashToMinDeepMaintenanceTime = (((hashToIdlePendingTo + (maxIdlePendingTo == null ? 0 : maxIdlePendingTo.hashCode())) * 31)
                + (this.minDeepMaintenanceTime == null ? 0 : this.minDeepMaintenanceTime.hashCode())) * 31;
        Integer quickDozeDelayTo = this.quickDozeDelayTo;
        int hashToLightAfterInactiveTo = (((hashToMinDeepMaintenanceTime + (quickDozeDelayTo == null ? 0 : quickDozeDelayTo.hashCode())) * 31)
                + (this.lightAfterInactiveTo == null ? 0 : this.lightAfterInactiveTo.hashCode())) * 31;
        Integer lightPreIdleTo = this.lightPreIdleTo;
        int hashToMotionInactiveTo = (((hashToLightAfterInactiveTo + (lightPreIdleTo == null ? 0 : lightPreIdleTo.hashCode())) * 31)
                + (this.motionInactiveTo == null ? 0 : this.motionInactiveTo.hashCode())) * 31;
        Integer motionInactiveToFlex = this.motionInactiveToFlex;
        int hashToLightIdleFactor = (((hashToMotionInactiveTo + (motionInactiveToFlex == null ? 0 : motionInactiveToFlex.hashCode())) * 31)
                + (this.lightIdleFactor == null ? 0 : this.lightIdleFactor.hashCode())) * 31;
        Integer idleFactor = this.idleFactor;
        int hashToLightIdleTo = (((hashToLightIdleFactor + (idleFactor == null ? 0 : idleFactor.hashCode())) * 31)
                + (this.lightIdleTo == null ? 0 : this.lightIdleTo.hashCode())) * 31;
        Integer idleAfterInactiveTo = this.idleAfterInactiveTo;
        int hashToLightMaxIdleTo = (((hashToLightIdleTo + (idleAfterInactiveTo == null ? 0 : idleAfterInactiveTo.hashCode())) * 31)
                + (this.lightMaxIdleTo == null ? 0 : this.lightMaxIdleTo.hashCode())) * 31;
        Integer lightIdleMaintenanceMinBudget = this.lightIdleMaintenanceMinBudget;
        int hashToInactiveTo = (((hashToLightMaxIdleTo + (lightIdleMaintenanceMinBudget == null ? 0 : lightIdleMaintenanceMinBudget.hashCode())) * 31)
                + (this.inactiveTo == null ? 0 : this.inactiveTo.hashCode())) * 31;
        Integer idleTo = this.idleTo;
        int hashToMaxIdleTo = (((hashToInactiveTo + (idleTo == null ? 0 : idleTo.hashCode())) * 31)
                + (this.maxIdleTo == null ? 0 : this.maxIdleTo.hashCode())) * 31;
        Integer maxTempAppWhitelistDuration = this.maxTempAppWhitelistDuration;
        int hashToMmsTempAppWhitelistDuration = (((hashToMaxIdleTo + (maxTempAppWhitelistDuration == null ? 0 : maxTempAppWhitelistDuration.hashCode())) * 31)
                + (this.mmsTempAppWhitelistDuration == null ? 0 : this.mmsTempAppWhitelistDuration.hashCode())) * 31;
        Integer smsTempAppWhitelistDuration = this.smsTempAppWhitelistDuration;
        int hashToSensingTo = (((hashToMmsTempAppWhitelistDuration + (smsTempAppWhitelistDuration == null ? 0 : smsTempAppWhitelistDuration.hashCode())) * 31)
                + (this.sensingTo == null ? 0 : this.sensingTo.hashCode())) * 31;
        Integer locatingTo = this.locatingTo;
        int hashToWaitForUnlock = (((hashToSensingTo + (locatingTo == null ? 0 : locatingTo.hashCode())) * 31)
                + (this.waitForUnlock == null ? 0 : this.waitForUnlock.hashCode())) * 31;
        Boolean skipSensing = this.skipSensing;
        int hashToLocationAccuracy = (((hashToWaitForUnlock + (skipSensing == null ? 0 : skipSensing.hashCode())) * 31)
                + (this.locationAccuracy == null ? 0 : this.locationAccuracy.hashCode())) * 31;
        Integer flexTimeShort = this.flexTimeShort;
        int hashToMinTimeToAlarm = (((hashToLocationAccuracy + (flexTimeShort == null ? 0 : flexTimeShort.hashCode())) * 31)
                + (this.minTimeToAlarm == null ? 0 : this.minTimeToAlarm.hashCode())) * 31;
        Integer lightIdleToInitialFlex = this.lightIdleToInitialFlex;
        int hashToLightMaxIdleToFlex = (((hashToMinTimeToAlarm + (lightIdleToInitialFlex == null ? 0 : lightIdleToInitialFlex.hashCode())) * 31)
                + (this.lightMaxIdleToFlex == null ? 0 : this.lightMaxIdleToFlex.hashCode())) * 31;
        Boolean lightIdleIncreaseLinearly = this.lightIdleIncreaseLinearly;
        // The last chained field is multiplied by 31 only once, and the two remaining fields are
        // added below with fixed weights instead of through the chain.
        int hashToLightIdleIncreaseLinearly = (hashToLightMaxIdleToFlex + (lightIdleIncreaseLinearly == null ? 0 : lightIdleIncreaseLinearly.hashCode())) * 31;
        Integer lightIdleLinearIncreaseFactorMs = this.lightIdleLinearIncreaseFactorMs;
        // lightIdleLinearIncreaseFactorMs enters with weight 1 and idlePendingFactor with weight
        // 961 (31 squared): if only those are set, to 5 and 2, the result is 5 + 2 * 961 = 1927.
        if (lightIdleLinearIncreaseFactorMs != null) {
            i = lightIdleLinearIncreaseFactorMs.hashCode();
        }
        // idlePendingFactor is folded in last; a null one adds 0, so the results above stay.
        i += (this.idlePendingFactor == null ? 0 : this.idlePendingFactor.hashCode()) * 961;
        return hashToLightIdleIncreaseLinearly + i;
    }

    /**
     * Writes each non-null field as a "key=value" piece in a fixed order that differs from the
     * field declarations, and leaves null fields out entirely; the result is what parseConstants
     * reads back and what IdleConstantsStore writes into the setting.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Integer lightIdleMaintenanceMaxBudget = this.lightIdleMaintenanceMaxBudget;
        // str serves as the empty piece for null fields and, at the end, holds the final field's
        // text, so it must stay empty until that last step.
        String str = "";
        // The key text written here must match the case label in applyConstants, or the value is
        // lost on the next parse; writing "idleTo" instead of "idle_to" would be ignored on read.
        sb.append(lightIdleMaintenanceMaxBudget != null ? e_2.h("light_idle_maintenance_max_budget=", lightIdleMaintenanceMaxBudget.intValue(), ',') : str);
        Integer idlePendingTo = this.idlePendingTo;
        sb.append(idlePendingTo != null ? e_2.h("idle_pending_to=", idlePendingTo.intValue(), ',') : str);
        Integer maxIdlePendingTo = this.maxIdlePendingTo;
        sb.append(maxIdlePendingTo != null ? e_2.h("max_idle_pending_to=", maxIdlePendingTo.intValue(), ',') : str);
        Integer minDeepMaintenanceTime = this.minDeepMaintenanceTime;
        sb.append(minDeepMaintenanceTime != null ? e_2.h("min_deep_maintenance_time=", minDeepMaintenanceTime.intValue(), ',') : str);
        Integer quickDozeDelayTo = this.quickDozeDelayTo;
        sb.append(quickDozeDelayTo != null ? e_2.h("quick_doze_delay_to=", quickDozeDelayTo.intValue(), ',') : str);
        Integer lightAfterInactiveTo = this.lightAfterInactiveTo;
        sb.append(lightAfterInactiveTo != null ? e_2.h("light_after_inactive_to=", lightAfterInactiveTo.intValue(), ',') : str);
        Integer lightPreIdleTo = this.lightPreIdleTo;
        sb.append(lightPreIdleTo != null ? e_2.h("light_pre_idle_to=", lightPreIdleTo.intValue(), ',') : str);
        Integer motionInactiveTo = this.motionInactiveTo;
        sb.append(motionInactiveTo != null ? e_2.h("motion_inactive_to=", motionInactiveTo.intValue(), ',') : str);
        Integer lightIdleFactor = this.lightIdleFactor;
        sb.append(lightIdleFactor != null ? e_2.h("light_idle_factor=", lightIdleFactor.intValue(), ',') : str);
        Integer idleFactor = this.idleFactor;
        sb.append(idleFactor != null ? e_2.h("idle_factor=", idleFactor.intValue(), ',') : str);
        Integer idlePendingFactor = this.idlePendingFactor;
        sb.append(idlePendingFactor != null ? e_2.h("idle_pending_factor=", idlePendingFactor.intValue(), ',') : str);
        Integer lightIdleTo = this.lightIdleTo;
        sb.append(lightIdleTo != null ? e_2.h("light_idle_to=", lightIdleTo.intValue(), ',') : str);
        Integer idleAfterInactiveTo = this.idleAfterInactiveTo;
        sb.append(idleAfterInactiveTo != null ? e_2.h("idle_after_inactive_to=", idleAfterInactiveTo.intValue(), ',') : str);
        Integer lightMaxIdleTo = this.lightMaxIdleTo;
        sb.append(lightMaxIdleTo != null ? e_2.h("light_max_idle_to=", lightMaxIdleTo.intValue(), ',') : str);
        Integer lightIdleMaintenanceMinBudget = this.lightIdleMaintenanceMinBudget;
        sb.append(lightIdleMaintenanceMinBudget != null ? e_2.h("light_idle_maintenance_min_budget=", lightIdleMaintenanceMinBudget.intValue(), ',') : str);
        Integer inactiveTo = this.inactiveTo;
        sb.append(inactiveTo != null ? e_2.h("inactive_to=", inactiveTo.intValue(), ',') : str);
        Integer idleTo = this.idleTo;
        sb.append(idleTo != null ? e_2.h("idle_to=", idleTo.intValue(), ',') : str);
        Integer maxIdleTo = this.maxIdleTo;
        sb.append(maxIdleTo != null ? e_2.h("max_idle_to=", maxIdleTo.intValue(), ',') : str);
        Integer maxTempAppWhitelistDuration = this.maxTempAppWhitelistDuration;
        sb.append(maxTempAppWhitelistDuration != null ? e_2.h("max_temp_app_whitelist_duration=", maxTempAppWhitelistDuration.intValue(), ',') : str);
        Integer mmsTempAppWhitelistDuration = this.mmsTempAppWhitelistDuration;
        sb.append(mmsTempAppWhitelistDuration != null ? e_2.h("mms_temp_app_whitelist_duration=", mmsTempAppWhitelistDuration.intValue(), ',') : str);
        Integer smsTempAppWhitelistDuration = this.smsTempAppWhitelistDuration;
        sb.append(smsTempAppWhitelistDuration != null ? e_2.h("sms_temp_app_whitelist_duration=", smsTempAppWhitelistDuration.intValue(), ',') : str);
        Integer sensingTo = this.sensingTo;
        sb.append(sensingTo != null ? e_2.h("sensing_to=", sensingTo.intValue(), ',') : str);
        Integer locatingTo = this.locatingTo;
        sb.append(locatingTo != null ? e_2.h("locating_to=", locatingTo.intValue(), ',') : str);
        Boolean skipSensing = this.skipSensing;
        // Boolean and Float pieces are built inline as key, '=', value and a comma: skipSensing =
        // TRUE gives "skip_sensing=true,".
        sb.append(skipSensing != null ? "skip_sensing=" + skipSensing.booleanValue() + "," : str);
        Float locationAccuracy = this.locationAccuracy;
        sb.append(locationAccuracy != null ? "location_accuracy=" + locationAccuracy.floatValue() + "," : str);
        Integer flexTimeShort = this.flexTimeShort;
        sb.append(flexTimeShort != null ? e_2.h("flex_time_short=", flexTimeShort.intValue(), ',') : str);
        Boolean waitForUnlock = this.waitForUnlock;
        sb.append(waitForUnlock != null ? "wait_for_unlock=" + waitForUnlock.booleanValue() + "," : str);
        Integer minTimeToAlarm = this.minTimeToAlarm;
        sb.append(minTimeToAlarm != null ? e_2.h("min_time_to_alarm=", minTimeToAlarm.intValue(), ',') : str);
        Integer lightIdleToInitialFlex = this.lightIdleToInitialFlex;
        sb.append(lightIdleToInitialFlex != null ? e_2.h("light_idle_to_initial_flex=", lightIdleToInitialFlex.intValue(), ',') : str);
        Integer lightMaxIdleToFlex = this.lightMaxIdleToFlex;
        sb.append(lightMaxIdleToFlex != null ? e_2.h("light_max_idle_to_flex=", lightMaxIdleToFlex.intValue(), ',') : str);
        Integer motionInactiveToFlex = this.motionInactiveToFlex;
        sb.append(motionInactiveToFlex != null ? e_2.h("motion_inactive_to_flex=", motionInactiveToFlex.intValue(), ',') : str);
        Boolean lightIdleIncreaseLinearly = this.lightIdleIncreaseLinearly;
        sb.append(lightIdleIncreaseLinearly != null ? "light_idle_increase_linearly=" + lightIdleIncreaseLinearly.booleanValue() + "," : str);
        Integer lightIdleLinearIncreaseFactorMs = this.lightIdleLinearIncreaseFactorMs;
        if (lightIdleLinearIncreaseFactorMs != null) {
            str = e_2.g("light_idle_linear_increase_factor_ms=", lightIdleLinearIncreaseFactorMs.intValue());
        }
        // Only this last piece passes through trimEnd, which strips commas from its end; earlier
        // pieces are appended untrimmed. Any comma left at the end of the whole text splits into
        // an empty segment, which parseConstants drops as a blank key.
        sb.append(StringsKt.trimEnd(str, ','));
        return sb.toString();
    }

    // Each bit set in defaults leaves the matching field null instead of its default or given value
    public DeviceIdleConstants(Integer lightIdleTo, Integer idleAfterInactiveTo, Integer lightMaxIdleTo,
            Integer lightIdleMaintenanceMinBudget, Integer inactiveTo, Integer idleTo, Integer maxIdleTo,
            int defaults) {
        // With defaults = 0 every bit is clear, so this field gets 30000 and those below take
        // their literal defaults or arguments; with defaults = 0x2 only idlePendingTo becomes
        // null.
        this.lightIdleMaintenanceMaxBudget = (defaults & 0x1) != 0 ? null : 30000;
        this.idlePendingTo = (defaults & 0x2) != 0 ? null : 5000;
        this.maxIdlePendingTo = (defaults & 0x4) != 0 ? null : 20000;
        this.minDeepMaintenanceTime = (defaults & 0x8) != 0 ? null : 10000;
        this.quickDozeDelayTo = (defaults & 0x10) != 0 ? null : 25000;
        this.lightAfterInactiveTo = (defaults & 0x20) != 0 ? null : 0;
        this.lightPreIdleTo = (defaults & 0x40) != 0 ? null : 0;
        this.motionInactiveTo = (defaults & 0x80) != 0 ? null : 345600000;
        this.motionInactiveToFlex = (defaults & 0x100) != 0 ? null : 2000;
        // Fields assigned null without a test ignore their bits, so 0x200, 0x400, 0x100000,
        // 0x200000, 0x400000 and 0x4000000 change nothing, and bit 0x40000000 and the sign bit are
        // never read either.
        this.lightIdleFactor = null;
        this.idleFactor = null;
        // The argument fields take the caller's value, which may itself be null, unless their bit
        // is set; a mask of -1 sets every bit and so nulls every field.
        this.lightIdleTo = (defaults & 0x800) != 0 ? null : lightIdleTo;
        this.idleAfterInactiveTo = (defaults & 0x1000) != 0 ? null : idleAfterInactiveTo;
        this.lightMaxIdleTo = (defaults & 0x2000) != 0 ? null : lightMaxIdleTo;
        this.lightIdleMaintenanceMinBudget = (defaults & 0x4000) != 0 ? null : lightIdleMaintenanceMinBudget;
        this.inactiveTo = (defaults & 0x8000) != 0 ? null : inactiveTo;
        this.idleTo = (defaults & 0x10000) != 0 ? null : idleTo;
        this.maxIdleTo = (defaults & 0x20000) != 0 ? null : maxIdleTo;
        this.maxTempAppWhitelistDuration = (defaults & 0x40000) != 0 ? null : 120000;
        this.mmsTempAppWhitelistDuration = (defaults & 0x80000) != 0 ? null : 30000;
        this.smsTempAppWhitelistDuration = null;
        this.sensingTo = null;
        this.locatingTo = null;
        this.waitForUnlock = (defaults & 0x800000) != 0 ? null : Boolean.TRUE;
        this.skipSensing = (defaults & 0x1000000) != 0 ? null : Boolean.TRUE;
        this.locationAccuracy = (defaults & 0x2000000) != 0 ? null : 40.0F;
        this.flexTimeShort = null;
        this.minTimeToAlarm = (defaults & 0x8000000) != 0 ? null : 60000;
        this.lightIdleToInitialFlex = (defaults & 0x10000000) != 0 ? null : 2000;
        this.lightMaxIdleToFlex = (defaults & 0x20000000) != 0 ? null : 30000;
        this.lightIdleIncreaseLinearly = null;
        this.lightIdleLinearIncreaseFactorMs = null;
    }
}
