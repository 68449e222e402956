/*
 * Holds the battery-protection UI state: seven constructor values plus a second set of fields that
 * alias them under other names. equals and hashCode use only the seven originals. That is enough
 * because each alias is assigned from one of them and all fields are final.
 */
package app.rates;

import charging.ChargeSample;

public final class ProtectBatteryUiState {
    public final boolean canSkip;
    public final boolean dismissed;

    public final boolean enabled;
    public final ChargeSample info;

    public final boolean ignoreBatteryOpt;
    public final boolean restricted;


    public final boolean showWarning;
    /**
     * The same values under the names the extras tab's renderer (ExtraStateCollector) reads: the
     * limits shown, whether protection is on, whether the row shows and the device has a control,
     * and the badge (shown, or forced).
     */
    public final ChargeSample settings;
    public final boolean checked;
    public final boolean visible;
    public final boolean available;
    public final boolean showBadge;
    public final boolean badgeForced;

    /**
     * The aliasing is fixed: settings=chargeSample, checked=ignoreBatteryOpt, visible=restricted,
     * available=showWarning, showBadge=canSkip, badgeForced=dismissed, so each alias always holds
     * the same value as its source.
     */
    public ProtectBatteryUiState(boolean enabled, boolean ignoreBatteryOpt, boolean restricted, boolean showWarning, ChargeSample chargeSample, boolean canSkip, boolean dismissed) {
        this.enabled = enabled;
        this.ignoreBatteryOpt = ignoreBatteryOpt;
        this.restricted = restricted;
        this.showWarning = showWarning;
        this.info = chargeSample;
        this.canSkip = canSkip;
        this.dismissed = dismissed;
        this.settings = chargeSample;
        this.checked = ignoreBatteryOpt;
        this.visible = restricted;
        this.available = showWarning;
        this.showBadge = canSkip;
        this.badgeForced = dismissed;
    }

    public String toString() {
        return "ProtectBatteryUiState(\u2588\u2588)";
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ProtectBatteryUiState)) {
                return false;
            }
            ProtectBatteryUiState protectBatteryUiState = (ProtectBatteryUiState) object;
            // info is compared with areEqual, which treats two nulls as equal.
            if (this.enabled != protectBatteryUiState.enabled || this.ignoreBatteryOpt != protectBatteryUiState.ignoreBatteryOpt || this.restricted != protectBatteryUiState.restricted || this.showWarning != protectBatteryUiState.showWarning || !kotlin.jvm.internal.Intrinsics.areEqual(this.info, protectBatteryUiState.info) || this.canSkip != protectBatteryUiState.canSkip || this.dismissed != protectBatteryUiState.dismissed) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Each term is folded with factor 31 in constructor order; with enabled and
        // ignoreBatteryOpt true the first step is 1231*31+1231 = 39392, and info's hash enters as
        // the fifth term.
        return ((((((((((((this.enabled ? 1231 : 1237) * 31) + (this.ignoreBatteryOpt ? 1231 : 1237)) * 31) + (this.restricted ? 1231 : 1237)) * 31) + (this.showWarning ? 1231 : 1237)) * 31) + this.info.hashCode()) * 31) + (this.canSkip ? 1231 : 1237)) * 31) + (this.dismissed ? 1231 : 1237);
    }
}
