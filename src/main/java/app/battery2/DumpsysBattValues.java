/*
 * Immutable value holding voltage, current, temperature, capacity, charge counter and a string
 * str; equality compares all six fields.
 */
package app.battery2;

import kotlin.jvm.internal.Intrinsics;

public final class DumpsysBattValues {
    public final int capacity;
    public final int chargeCounter;
    public final int current;
    public final String str;
    public final int temperature;
    public final int voltage;

    /**
     * Parameter order differs from field order: voltage comes first and str last, so positional
     * callers must follow this signature.
     */
    public DumpsysBattValues(int voltage, int current, int temperature, int capacity, int chargeCounter, String str) {
        this.str = str;
        this.voltage = voltage;
        this.current = current;
        this.temperature = temperature;
        this.capacity = capacity;
        this.chargeCounter = chargeCounter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DumpsysBattValues)) {
            return false;
        }
        DumpsysBattValues battValues = (DumpsysBattValues) obj;
        return Intrinsics.areEqual(this.str, battValues.str) && this.voltage == battValues.voltage && this.current == battValues.current && this.temperature == battValues.temperature && this.capacity == battValues.capacity && this.chargeCounter == battValues.chargeCounter;
    }

    @Override
    public final int hashCode() {
        // str.hashCode() is called directly, so hashing needs a non-null str, while equals
        // compares str through Intrinsics.areEqual, which accepts nulls.
        return (((((((((this.str.hashCode() * 31) + this.voltage) * 31) + this.current) * 31) + this.temperature) * 31) + this.capacity) * 31) + this.chargeCounter;
    }

    @Override
    public final String toString() {
        return "DumpsysBattValues(\u2588\u2588)";
    }
}
