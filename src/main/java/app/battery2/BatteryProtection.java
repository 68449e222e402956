/*
 * Reads and changes battery-protection options (charge limit, protection mode, pass-through
 * charging, adaptive fast charging) through system settings first and root-shell sysfs nodes as a
 * fallback. The constructor probes floating-feature flags once and derives the support fields that
 * later methods branch on. setThreshold and setPassThrough try the settings key when the matching
 * support flag is set, return after it, and otherwise fall through to the batt_full_capacity,
 * pass_through or test_mode nodes, whose writes are gated on RootShell.isAdbShell(). Writes sit in
 * catch-all blocks, so a refused write leaves the old value without any signal.
 */
package app.battery2;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.samsung.android.feature.SemFloatingFeature;
import com.brabetra.gmh.application.GmhApp;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BatteryProtection {
    public final ContentResolver resolver;
    public final boolean forceCutoffSupported;
    public final boolean protectionEnabled;
    public final boolean thresholdSupported;
    public final boolean longLifeSupported;
    public final boolean passThroughSupported;

    public BatteryProtection(Context context) {
        this.resolver = context.getContentResolver();
        // Samsung floating features; a missing key counts as unsupported
        boolean passThrough = false;
        boolean longLife = false;
        try {
            // Each flag sits in its own try so one missing or failing lookup leaves only that flag
            // false.
            longLife = SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_BATTERY_SUPPORT_LONGLIFE_OPTION");
        } catch (Throwable e) {
        }
        this.longLifeSupported = longLife;
        boolean forceCutoff = false;
        try {
            forceCutoff = SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_BATTERY_SUPPORT_LONGLIFE_FORCE_CUTOFF");
        } catch (Throwable e) {
        }
        this.forceCutoffSupported = forceCutoff;
        boolean ecoBattery = false;
        try {
            // The flag disables a feature, so it is negated; if the lookup throws, ecoBattery
            // stays false rather than true.
            ecoBattery = !SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_BATTERY_DISABLE_ECO_BATTERY_FEATURE");
        } catch (Throwable e) {
        }
        // Any one of the three features turns protection on, e.g. a device with only the
        // force-cutoff flag still gets protectionEnabled.
        this.protectionEnabled = ecoBattery || this.forceCutoffSupported || this.longLifeSupported;
        this.thresholdSupported = this.protectionEnabled && DeviceFlags.hasProtectionThreshold;
        try {
            passThrough = SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_BATTERY_SUPPORT_PASS_THROUGH");
        } catch (Throwable e) {
        }
        this.passThroughSupported = passThrough;
        // hasSysfsControl runs up to two shell reads, so construction itself issues shell commands
        // under the adb shell.
        this.adjustable = this.thresholdSupported || hasSysfsControl();
        this.switchable = this.passThroughSupported;
        this.lowerLimitEnabled = this.protectionEnabled;
        this.upperLimitEnabled = this.passThroughSupported;
    }

    /**
     * The system offers the charge limit (lower) and pass-through (upper) itself; without them the
     * Tasker screen needs privileged access (MiraFenSupplier kinds 0 and 1).
     */
    public final boolean lowerLimitEnabled;
    public final boolean upperLimitEnabled;

    /** The lowest charge limit the Tasker screen's sliders start from (MiraFenSupplier kind 2). */
    public final int canSave() {
        return getDefaultLimit();
    }

    /** The charge limit can be set (threshold setting or sysfs node). */
    public final boolean adjustable;
    /** Pass-through charging can be switched. */
    public final boolean switchable;

    /** Lowest charge limit the MiraFen bounds may take. */
    public final int minValue() {
        return getDefaultLimit();
    }

    /** Charge limit used when no bound is stored. */
    public final int defaultValue() {
        return getDefaultThreshold();
    }


    public static Integer getFullCapacity() {
        if (!RootShell.isAdbShell()) {
            return null;
        }
        String fullCapacityStr = RootShell.runCommandOutput("cat /sys/class/power_supply/battery/batt_full_capacity");
        if (fullCapacityStr != null) {
            // Only the first space-separated token is parsed, matching the "85 OPTION" form that
            // setThreshold writes: that output parses to 85, and non-numeric output gives null.
            String firstValue = (String) StringsKt.split(fullCapacityStr, new String[]{" "}, false, 0).get(0);
            if (firstValue != null) {
                return StringsKt.toIntOrNull(firstValue);
            }
            return null;
        }
        return null;
    }

    public final int getDefaultLimit() {
        // 40 wherever a fine-grained limit exists (threshold setting, readable batt_full_capacity
        // or a sysfs switch); otherwise 80 on protection-enabled devices flagged isOneUi51OrLater
        // and 85 for the rest. Each call may run shell reads through getFullCapacity and
        // hasSysfsControl.
        return (this.thresholdSupported || getFullCapacity() != null || hasSysfsControl()) ? 40 : (this.protectionEnabled && DeviceFlags.isOneUi51OrLater) ? 80 : 85;
    }

    public final int getDefaultThreshold() {
        // Same 80/85 split as getDefaultLimit's fallback; without protection there is no limit,
        // hence 100.
        if (this.protectionEnabled) {
            boolean samsungDevice = DeviceFlags.isSamsungDevice;
            return DeviceFlags.isOneUi51OrLater ? 80 : 85;
        }
        return 100;
    }

    /**
     * Reports a sysfs switch when the pass_through or the test_mode node, read under the adb
     * shell, parses as an integer; the first readable node ends the search.
     */
    public static boolean hasSysfsControl() {
        if (RootShell.isAdbShell()) {
            String passThroughStr = RootShell.runCommandOutput("cat /sys/class/power_supply/battery/pass_through");
            Integer passThroughInt = passThroughStr != null ? StringsKt.toIntOrNull(passThroughStr) : null;
            if (passThroughInt != null) {
                return true;
            }
        }
        if (RootShell.isAdbShell()) {
            String testModeStr = RootShell.runCommandOutput("cat /sys/class/power_supply/battery/test_mode");
            Integer testModeInt = testModeStr != null ? StringsKt.toIntOrNull(testModeStr) : null;
            if (testModeInt != null) {
                return true;
            }
        }
        return false;
    }

    public final int getThreshold() {
        if (this.thresholdSupported) {
            try {
                // The stored setting wins when supported and numeric; any failure or non-numeric
                // value falls through to the sysfs node, then to 100. E.g. setting "85" gives 85;
                // no usable setting and node "90 OPTION" gives 90.
                Integer threshold = StringsKt.toIntOrNull(Settings.Global.getString(this.resolver, "battery_protection_threshold"));
                if (threshold != null) {
                    return threshold;
                }
            } catch (Throwable e) {
            }
        }
        try {
            Integer fullCapacity = getFullCapacity();
            if (fullCapacity != null) {
                return fullCapacity;
            }
        } catch (Throwable e) {
        }
        return 100;
    }

    /** True unless Samsung's adaptive fast charging is switched on, so there is nothing to keep off. */
    public final boolean getFastChargingOff() {
        return !"1".equals(Settings.System.getString(this.resolver, "adaptive_fast_charging"));
    }

    /** While pass-through holds the charge, the charge limit is not enforced by switching protection. */
    public final boolean isLocked() {
        return isPassThroughEnabled();
    }

    /**
     * Switches adaptive fast charging off while pass-through is on; a refused write (no
     * WRITE_SETTINGS access) leaves it as it is.
     */
    public final void disableNow() {
        // Also returns when the setting already reads something other than 1, so repeated calls
        // write nothing.
        if (!isPassThroughEnabled() || getFastChargingOff()) {
            return;
        }
        try {
            Settings.System.putInt(this.resolver, "adaptive_fast_charging", 0);
        } catch (Throwable e) {
        }
    }

    public final boolean isPassThroughEnabled() {
        if (this.passThroughSupported) {
            return Intrinsics.areEqual(Settings.System.getString(this.resolver, "pass_through"), "1");
        }
        // Without the settings key the test_mode node decides: only an integer value of exactly 1
        // counts as enabled.
        String testModeStr = RootShell.runCommandOutput("cat /sys/class/power_supply/battery/test_mode");
        Integer testModeInt = testModeStr != null ? StringsKt.toIntOrNull(testModeStr) : null;
        return testModeInt != null && testModeInt == 1;
    }

    public final void setProtectBattery(int mode) {
        if (this.protectionEnabled) {
            try {
                // Writes only when the stored mode differs; Settings.Global.getInt throws
                // SettingNotFoundException for an absent key, which the catch absorbs, so a device
                // with no stored value gets no write.
                if (Settings.Global.getInt(this.resolver, "protect_battery") != mode) {
                    Settings.Global.putInt(this.resolver, "protect_battery", mode);
                }
            } catch (Throwable e) {
            }
        }
    }

    public final void setThreshold(int threshold) {
        if (this.thresholdSupported) {
            try {
                Integer current = StringsKt.toIntOrNull(Settings.Global.getString(this.resolver, "battery_protection_threshold"));
                // A non-numeric or missing current value also triggers the write; the method then
                // returns even when nothing was written, so the sysfs node is used only if the
                // settings call throws.
                if (current == null || current != threshold) {
                    Settings.Global.putInt(this.resolver, "battery_protection_threshold", threshold);
                }
                return;
            } catch (Throwable e) {
            }
        }
        if (getFullCapacity() != null) {
            try {
                // 100 is written bare to both the live node and the copy under /efs; other limits
                // go to the node as "<n> OPTION" and bare to /efs, e.g. 85 writes "85 OPTION" and
                // "85". The trailing cat reads the node back and its output is ignored.
                if (threshold == 100) {
                    RootShell.runCommandOutput("echo 100 > /sys/class/power_supply/battery/batt_full_capacity");
                    RootShell.runCommandOutput("echo 100 > /efs/Battery/batt_full_capacity");
                    RootShell.runCommandOutput("cat /sys/class/power_supply/battery/batt_full_capacity");
                } else {
                    RootShell.runCommandOutput("echo " + threshold + " OPTION > /sys/class/power_supply/battery/batt_full_capacity");
                    RootShell.runCommandOutput("echo " + threshold + " > /efs/Battery/batt_full_capacity");
                    RootShell.runCommandOutput("cat /sys/class/power_supply/battery/batt_full_capacity");
                }
            } catch (Throwable e) {
            }
        }
    }

    public final void setPassThrough(boolean enable) {
        if (this.passThroughSupported) {
            try {
                // Returns without writing when the state already matches the request: "1" with
                // enable true, anything else with false.
                if (Intrinsics.areEqual(Settings.System.getString(this.resolver, "pass_through"), "1") == enable) {
                    return;
                }
                Settings.System.putInt(this.resolver, "pass_through", enable ? 1 : 0);
                return;
            } catch (Throwable th) {
            }
        }
        // Second tier, the pass_through node: reached only when the settings key is unsupported or
        // its access threw, and used only if the node parses as an integer.
        if (RootShell.isAdbShell()) {
            String passThroughStr = RootShell.runCommandOutput("cat /sys/class/power_supply/battery/pass_through");
            Integer passThroughInt = passThroughStr != null ? StringsKt.toIntOrNull(passThroughStr) : null;
            if (passThroughInt != null) {
                try {
                    if (Intrinsics.areEqual(RootShell.runCommandOutput("cat /sys/class/power_supply/battery/pass_through"), "1") == enable) {
                        return;
                    }
                    RootShell.runCommandOutput("echo " + (enable ? 1 : 0) + " > /sys/class/power_supply/battery/pass_through");
                    return;
                } catch (Throwable th2) {
                }
            }
        }
        // Last tier, the test_mode node, reached only when neither earlier tier returned; enabling
        // reads the node back after the write, disabling does not.
        if (RootShell.isAdbShell()) {
            String testModeStr = RootShell.runCommandOutput("cat /sys/class/power_supply/battery/test_mode");
            Integer testModeInt = testModeStr != null ? StringsKt.toIntOrNull(testModeStr) : null;
            if (testModeInt != null) {
                try {
                    if (Intrinsics.areEqual(RootShell.runCommandOutput("cat /sys/class/power_supply/battery/test_mode"), "1") == enable) {
                        return;
                    }
                    if (enable) {
                        RootShell.runCommandSuccess("echo 1 > /sys/class/power_supply/battery/test_mode");
                        RootShell.runCommandOutput("cat /sys/class/power_supply/battery/test_mode");
                    } else {
                        RootShell.runCommandSuccess("echo 0 > /sys/class/power_supply/battery/test_mode");
                    }
                } catch (Throwable th3) {
                }
            }
        }
    }
}
