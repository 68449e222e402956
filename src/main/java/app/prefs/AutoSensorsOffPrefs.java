/*
 * Immutable result of PrefsLoadLambda case 0 for the auto-sensors-off feature. equals and hashCode
 * cover all four fields, which lets AsoSettingsRepository drop snapshots that change nothing.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class AutoSensorsOffPrefs {

    /**
     * PrefsLoadLambda fills this with the pro status from GmhApp.isPro, not with a stored switch.
     */
    public final boolean isMasterOn;

    /**
     * True only when the user is pro, the device is on Android 11 or 12, "aso" is stored as true
     * and both combined flows are true.
     */
    public final boolean autoSensorsOffOn;

    /**
     * True unless "aso_ioc" is stored as false, so a missing entry counts as true.
     */
    public final boolean autoSensorsOffIgnoreOnCharge;

    /**
     * The raw "son_k" string, or null when nothing is stored.
     */
    public final CharSequence sensorsOnKey;

    public AutoSensorsOffPrefs(boolean isMasterOn, boolean autoSensorsOffOn, boolean autoSensorsOffIgnoreOnCharge, CharSequence sensorsOnKey) {
        this.isMasterOn = isMasterOn;
        this.autoSensorsOffOn = autoSensorsOffOn;
        this.autoSensorsOffIgnoreOnCharge = autoSensorsOffIgnoreOnCharge;
        this.sensorsOnKey = sensorsOnKey;
    }
    

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoSensorsOffPrefs)) {
            return false;
        }
        AutoSensorsOffPrefs otherVal = (AutoSensorsOffPrefs) other;
        if (this.isMasterOn != otherVal.isMasterOn) {
            return false;
        }
        if (this.autoSensorsOffOn != otherVal.autoSensorsOffOn) {
            return false;
        }
        if (this.autoSensorsOffIgnoreOnCharge != otherVal.autoSensorsOffIgnoreOnCharge) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorsOnKey, otherVal.sensorsOnKey)) {
            return false;
        }
        return true;
    }
    

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; a null
        // sensorsOnKey adds 0.
        int res = (((((this.isMasterOn ? 1231 : 1237) * 31) + (this.autoSensorsOffOn ? 1231 : 1237)) * 31) + (this.autoSensorsOffIgnoreOnCharge ? 1231 : 1237)) * 31;
        CharSequence charSequence = this.sensorsOnKey;
        return res + (charSequence != null ? charSequence.hashCode() : 0);
    }
    

    @Override
    public final String toString() {
        return "AutoSensorsOffPrefs(isMasterOn=" + this.isMasterOn + ", autoSensorsOffOn=" + this.autoSensorsOffOn + ", autoSensorsOffIgnoreOnCharge=" + this.autoSensorsOffIgnoreOnCharge + ", sensorsOnKey=" + this.sensorsOnKey + ")";
    }
    
}
