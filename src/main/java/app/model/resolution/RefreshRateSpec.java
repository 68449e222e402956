/*
 * Value type made of an integer count and four floats named scale, offset, speed and limit.
 * Equality checks the count and then each float in turn with Float.compareTo. The hash folds the
 * same five values, and toString writes them separated by slashes.
 */
package app.model.resolution;

import app.prefs.Helpers;

public final class RefreshRateSpec {
    public final int count;
    public final float scale;
    public final float offset;
    public final float speed;
    public final float limit;

    public RefreshRateSpec(int count, float scale, float offset, float speed, float limit) {
        this.count = count;
        this.scale = scale;
        this.offset = offset;
        this.speed = speed;
        this.limit = limit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshRateSpec)) {
            return false;
        }
        RefreshRateSpec refreshRateSpec = (RefreshRateSpec) obj;
        if (this.count != refreshRateSpec.count) {
            return false;
        }
        Float thisScale = Float.valueOf(this.scale);
        Float otherScale = Float.valueOf(refreshRateSpec.scale);
        // Using compareTo instead of != makes NaN fields match and keeps 0.0 and -0.0 apart, in
        // line with hashing by float bits.
        if (thisScale.compareTo(otherScale) != 0) {
            return false;
        }
        Float thisOffset = Float.valueOf(this.offset);
        Float otherOffset = Float.valueOf(refreshRateSpec.offset);
        if (thisOffset.compareTo(otherOffset) != 0) {
            return false;
        }
        Float thisSpeed = Float.valueOf(this.speed);
        Float otherSpeed = Float.valueOf(refreshRateSpec.speed);
        if (thisSpeed.compareTo(otherSpeed) != 0) {
            return false;
        }
        Float thisLimit = Float.valueOf(this.limit);
        Float otherLimit = Float.valueOf(refreshRateSpec.limit);
        return thisLimit.compareTo(otherLimit) == 0;
    }

    public final int hashCode() {
        int countHash = this.count * 31;
        // The running hash, the next float and 31 go through Helpers.hashFloatRight for scale,
        // offset and speed in field order. The raw bits of limit are then added to the last
        // result.
        int scaleHash = Helpers.hashFloatRight(countHash, this.scale, 31);
        int offsetHash = Helpers.hashFloatRight(scaleHash, this.offset, 31);
        return Float.floatToIntBits(this.limit) + Helpers.hashFloatRight(offsetHash, this.speed, 31);
    }

    /**
     * Produces text such as 2/1.0/0.0/0.5/120.0 for count 2, scale 1, offset 0, speed 0.5 and
     * limit 120.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.count);
        sb.append('/');
        sb.append(this.scale);
        sb.append('/');
        sb.append(this.offset);
        sb.append('/');
        sb.append(this.speed);
        sb.append('/');
        sb.append(this.limit);
        return sb.toString();
    }
}
