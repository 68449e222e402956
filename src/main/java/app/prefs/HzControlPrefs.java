/*
 * Immutable record of 26 settings values (5 booleans, 20 floats and one long), all set once in the
 * constructor. Every other field copies one constructor argument under a second name. A single
 * number can therefore be read as a position name, a main-screen or cover-screen Hz slot, or one
 * of three minimum-Hz readings. equals and hashCode look only at the 26 primary fields, which is
 * enough because each alias copies one of them. toString prints none of the values.
 */
package app.prefs;

public final class HzControlPrefs {
    /**
     * This field and the 25 declared after it, through active, are the constructor's own arguments
     * in parameter order. They are the only fields that equals and hashCode read.
     */
    public final boolean enabled;
    public final boolean inverted;
    public final float gainX;
    public final float gainY;
    public final float deadZone;
    public final float smoothing;
    public final float sensitivity;
    public final float threshold;
    public final float minLevel;
    public final float maxLevel;
    public final float powerX;
    public final float powerY;
    public final float powerZ;
    public final float rangeStart;
    public final float rangeEnd;
    public final float tiltX;
    public final float tiltY;
    public final float tiltZ;
    public final float wheelX;
    public final float wheelY;
    public final float wheelZ;
    /**
     * The only long field. equals compares it with != and hashCode folds its two 32-bit halves.
     */
    public final long timeout;
    public final boolean autoApply;
    public final boolean persistent;
    /**
     * Argument 25, also exposed as minDefaultHz.
     */
    public final float scale;
    public final boolean active;
    // Position-based names other decompiled callers read (the main-screen slots 3-11, the
    // cover-screen slots 12-20, the adjustment, the poll delay and the two flags).
    public final float pivot;
    public final float tilt;
    public final float bias;
    public final float pitch;
    public final float roll;
    public final float yaw;
    public final float drift;
    public final float lag;
    public final long timeoutMs;
    public final boolean lockAxis;
    public final boolean autoReset;
    // The refresh-rate engine's names (MirafenManager), in the loader's order (MiraFenPrefsLoader): slots 3-11 are the
    // main screen and 12-20 the cover screen, each as the high-mode rate of normal, power saving and low battery, then
    // the adaptive (min, max) pairs of the same three states.
    public final float standardHz;
    public final float coverStandardHz;
    public final float adaptiveMinHz;
    public final float adaptiveMaxHz;
    public final float coverAdaptiveMinHz;
    public final float coverAdaptiveMaxHz;
    public final float powerSaveHz;
    public final float coverPowerSaveHz;
    public final float powerSaveAdaptiveMinHz;
    public final float powerSaveAdaptiveMaxHz;
    public final float coverPowerSaveAdaptiveMinHz;
    public final float coverPowerSaveAdaptiveMaxHz;
    public final float lowBatteryHz;
    public final float coverLowBatteryHz;
    public final float lowBatteryAdaptiveMinHz;
    public final float lowBatteryAdaptiveMaxHz;
    public final float coverLowBatteryAdaptiveMinHz;
    public final float coverLowBatteryAdaptiveMaxHz;
    public final float minDefaultHz;
    // Lowest Hz of the adaptive range in each power state (normal, power saving, low battery), as the
    // Hz control screen compares them with the device maximum.
    public final float minHzNormal;
    public final float minHzPowerSaving;
    public final float minHzLowBattery;

    /**
     * Argument position decides every alias. The 3rd value lands in gainX and standardHz; the 13th
     * lands in powerZ, pivot and coverPowerSaveHz. Swapping two float arguments at a call site
     * still compiles but moves values between Hz slots. No range check is made, so NaN, negatives
     * or a max below its min are stored as given.
     */
    public HzControlPrefs(boolean enabled, boolean inverted, float gainX, float gainY, float deadZone, float smoothing,
            float sensitivity, float threshold, float minLevel, float maxLevel, float powerX, float powerY,
            float powerZ, float rangeStart, float rangeEnd, float tiltX, float tiltY, float tiltZ, float wheelX,
            float wheelY, float wheelZ, long timeout, boolean autoApply, boolean persistent, float scale,
            boolean active) {
        this.enabled = enabled;
        this.inverted = inverted;
        this.gainX = gainX;
        this.gainY = gainY;
        this.deadZone = deadZone;
        this.smoothing = smoothing;
        this.sensitivity = sensitivity;
        this.threshold = threshold;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.powerX = powerX;
        this.powerY = powerY;
        this.powerZ = powerZ;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        this.tiltZ = tiltZ;
        this.wheelX = wheelX;
        this.wheelY = wheelY;
        this.wheelZ = wheelZ;
        this.timeout = timeout;
        this.autoApply = autoApply;
        this.persistent = persistent;
        this.scale = scale;
        this.active = active;
        // Each alias is read from an argument, not from another field, so the order of these
        // assignments does not matter. Being final, no alias can later drift from its source.
        this.pivot = powerZ;
        this.tilt = rangeStart;
        this.bias = rangeEnd;
        this.pitch = tiltY;
        this.roll = tiltZ;
        this.yaw = wheelX;
        this.drift = wheelY;
        this.lag = wheelZ;
        this.timeoutMs = timeout;
        this.lockAxis = autoApply;
        this.autoReset = persistent;
        this.standardHz = gainX;
        this.powerSaveHz = gainY;
        this.lowBatteryHz = deadZone;
        this.adaptiveMinHz = smoothing;
        this.adaptiveMaxHz = sensitivity;
        this.powerSaveAdaptiveMinHz = threshold;
        this.powerSaveAdaptiveMaxHz = minLevel;
        this.lowBatteryAdaptiveMinHz = maxLevel;
        this.lowBatteryAdaptiveMaxHz = powerX;
        this.coverStandardHz = powerY;
        this.coverPowerSaveHz = powerZ;
        this.coverLowBatteryHz = rangeStart;
        this.coverAdaptiveMinHz = rangeEnd;
        this.coverAdaptiveMaxHz = tiltX;
        this.coverPowerSaveAdaptiveMinHz = tiltY;
        this.coverPowerSaveAdaptiveMaxHz = tiltZ;
        this.coverLowBatteryAdaptiveMinHz = wheelX;
        this.coverLowBatteryAdaptiveMaxHz = wheelY;
        // The 25th argument, outside the block of Hz slots that runs from argument 3 to argument
        // 20.
        this.minDefaultHz = scale;
        this.minHzNormal = smoothing;
        this.minHzPowerSaving = threshold;
        this.minHzLowBattery = maxLevel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HzControlPrefs)) {
            return false;
        }
        HzControlPrefs hzControlPrefs = (HzControlPrefs) other;
        if (this.enabled != hzControlPrefs.enabled) return false;
        if (this.inverted != hzControlPrefs.inverted) return false;
        // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, unlike ==.
        // So a NaN setting still equals itself.
        if (Float.compare(this.gainX, hzControlPrefs.gainX) != 0) return false;
        if (Float.compare(this.gainY, hzControlPrefs.gainY) != 0) return false;
        if (Float.compare(this.deadZone, hzControlPrefs.deadZone) != 0) return false;
        if (Float.compare(this.smoothing, hzControlPrefs.smoothing) != 0) return false;
        if (Float.compare(this.sensitivity, hzControlPrefs.sensitivity) != 0) return false;
        if (Float.compare(this.threshold, hzControlPrefs.threshold) != 0) return false;
        if (Float.compare(this.minLevel, hzControlPrefs.minLevel) != 0) return false;
        if (Float.compare(this.maxLevel, hzControlPrefs.maxLevel) != 0) return false;
        if (Float.compare(this.powerX, hzControlPrefs.powerX) != 0) return false;
        if (Float.compare(this.powerY, hzControlPrefs.powerY) != 0) return false;
        if (Float.compare(this.powerZ, hzControlPrefs.powerZ) != 0) return false;
        if (Float.compare(this.rangeStart, hzControlPrefs.rangeStart) != 0) return false;
        if (Float.compare(this.rangeEnd, hzControlPrefs.rangeEnd) != 0) return false;
        if (Float.compare(this.tiltX, hzControlPrefs.tiltX) != 0) return false;
        if (Float.compare(this.tiltY, hzControlPrefs.tiltY) != 0) return false;
        if (Float.compare(this.tiltZ, hzControlPrefs.tiltZ) != 0) return false;
        if (Float.compare(this.wheelX, hzControlPrefs.wheelX) != 0) return false;
        if (Float.compare(this.wheelY, hzControlPrefs.wheelY) != 0) return false;
        if (Float.compare(this.wheelZ, hzControlPrefs.wheelZ) != 0) return false;
        if (this.timeout != hzControlPrefs.timeout) return false;
        if (this.autoApply != hzControlPrefs.autoApply) return false;
        if (this.persistent != hzControlPrefs.persistent) return false;
        if (Float.compare(this.scale, hzControlPrefs.scale) != 0) return false;
        return this.active == hzControlPrefs.active;
    }

    @Override
    public final int hashCode() {
        int result = Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(
                Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(
                Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(
                Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(Hashing.addFloat(
                ((this.enabled ? 1231 : 1237) * 31 + (this.inverted ? 1231 : 1237)) * 31, this.gainX, 31),
                this.gainY, 31), this.deadZone, 31), this.smoothing, 31), this.sensitivity, 31), this.threshold, 31),
                this.minLevel, 31), this.maxLevel, 31), this.powerX, 31), this.powerY, 31), this.powerZ, 31),
                this.rangeStart, 31), this.rangeEnd, 31), this.tiltX, 31), this.tiltY, 31), this.tiltZ, 31),
                this.wheelX, 31), this.wheelY, 31), this.wheelZ, 31);
        // The long is mixed in as (int) (timeout ^ timeout >>> 32). For timeout 4294967297, the
        // high half 1 cancels the low half 1, so it contributes 0.
        long timeout = this.timeout;
        // active is added last with no further * 31, so true adds 1231 and false adds 1237 on top
        // of the scale step.
        return Hashing.addFloat((((result + (int) (timeout ^ timeout >>> 32)) * 31 + (this.autoApply ? 1231 : 1237))
                * 31 + (this.persistent ? 1231 : 1237)) * 31, this.scale, 31) + (this.active ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Fixed text whatever the fields hold, so two different instances print alike; read the
        // fields directly when a value is needed.
        return "HzCtrlPrefs(\u2588\u2588)";
    }
}
