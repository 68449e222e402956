/*
 * Pairs a required maximum refresh rate with an optional minimum, and compares and hashes them by
 * value.
 */
package app.model.resolution;

import kotlin.jvm.internal.Intrinsics;

public final class MinMaxRefreshRates {
    public final float maxRefreshRate;
    public final Float minRefreshRate;

    public MinMaxRefreshRates(float maxRefreshRate, Float minRefreshRate) {
        this.maxRefreshRate = maxRefreshRate;
        this.minRefreshRate = minRefreshRate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinMaxRefreshRates)) {
            return false;
        }
        MinMaxRefreshRates minMaxRefreshRates = (MinMaxRefreshRates) obj;
        Float thisMax = Float.valueOf(this.maxRefreshRate);
        Float otherMax = Float.valueOf(minMaxRefreshRates.maxRefreshRate);
        // Float.compareTo treats NaN as equal to itself and keeps 0.0 apart from -0.0, which
        // matches the floatToIntBits hash below; plain == would do neither.
        if (thisMax.compareTo(otherMax) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.minRefreshRate, minMaxRefreshRates.minRefreshRate);
    }

    public final int hashCode() {
        int maxBits = 0 + Float.floatToIntBits(this.maxRefreshRate);
        Float min = this.minRefreshRate;
        // A null minimum adds 0, so a maximum of 60 with no minimum hashes to floatToIntBits(60f)
        // * 31.
        return (maxBits * 31) + (min != null ? min.hashCode() : 0);
    }

    public final String toString() {
        return "MinMaxRefreshRates(max=" + this.maxRefreshRate + ", min=" + this.minRefreshRate + ")";
    }
}
