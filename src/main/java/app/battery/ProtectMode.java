/*
 * BatteryProtectManager.mode holds one of these three values and starts at CHARGING.
 */
package app.battery;

public enum ProtectMode {
    CHARGING, PROTECT, PASS_THRU
}
