package schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One battery-protection schedule: from startMinute to endMinute (minutes since midnight, the range
 * may wrap past midnight) the charge limits apply instead of the general ones.
 */
public final class ProBatSchedule implements Parcelable {
    public final int startMinute;
    public final int endMinute;
    public final int maximum;
    public final int minimum;
    /** "Apply after max" checkbox. */
    public final boolean limited;
    public final boolean enabled;
    public final boolean passThruOn;
    /** Pass-through limit in percent. */
    public final int postMax;

    public ProBatSchedule(int startMinute, int endMinute, int maximum, int minimum, boolean limited,
                          boolean enabled, boolean passThruOn, int postMax) {
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.maximum = maximum;
        this.minimum = minimum;
        this.limited = limited;
        this.enabled = enabled;
        this.passThruOn = passThruOn;
        this.postMax = postMax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProBatSchedule)) return false;
        ProBatSchedule s = (ProBatSchedule) o;
        return startMinute == s.startMinute && endMinute == s.endMinute && maximum == s.maximum
                && minimum == s.minimum && limited == s.limited && enabled == s.enabled
                && passThruOn == s.passThruOn && postMax == s.postMax;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startMinute, endMinute, maximum, minimum, limited, enabled, passThruOn, postMax);
    }

    @Override
    public String toString() {
        return "ProBatSchedule(startMinute=" + startMinute + ", endMinute=" + endMinute + ", maximum=" + maximum
                + ", minimum=" + minimum + ", limited=" + limited + ", enabled=" + enabled
                + ", passThruOn=" + passThruOn + ", postMax=" + postMax + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startMinute);
        dest.writeInt(endMinute);
        dest.writeInt(maximum);
        dest.writeInt(minimum);
        dest.writeInt(limited ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(passThruOn ? 1 : 0);
        dest.writeInt(postMax);
    }

    public static final Creator<ProBatSchedule> CREATOR = new Creator<ProBatSchedule>() {
        @Override
        public ProBatSchedule createFromParcel(Parcel in) {
            return new ProBatSchedule(in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt());
        }

        @Override
        public ProBatSchedule[] newArray(int size) {
            return new ProBatSchedule[size];
        }
    };
}
