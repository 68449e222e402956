package charging;

import java.util.Objects;

/** Battery-protection limits in force now: from the active schedule or the general settings. */
public final class ChargeSample {
    public final int maximum;
    public final int postMax;
    public final boolean passThruOn;
    public final boolean limited;
    public final int minimum;
    /** The same values under the names the extras tab's renderer (ExtraStateCollector) reads. */
    public final int chargeLimit;
    public final boolean extendedMode;
    public final int minCharge;
    public final int passThroughPercent;

    public ChargeSample(int maximum, int postMax, boolean passThruOn, boolean limited, int minimum) {
        this.maximum = maximum;
        this.postMax = postMax;
        this.passThruOn = passThruOn;
        this.limited = limited;
        this.minimum = minimum;
        this.chargeLimit = maximum;
        this.extendedMode = passThruOn;
        this.minCharge = minimum;
        this.passThroughPercent = postMax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChargeSample)) return false;
        ChargeSample s = (ChargeSample) o;
        return maximum == s.maximum && postMax == s.postMax && passThruOn == s.passThruOn
                && limited == s.limited && minimum == s.minimum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(maximum, postMax, passThruOn, limited, minimum);
    }
}
