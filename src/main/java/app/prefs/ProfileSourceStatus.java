/*
 * Immutable holder of two ScanSource values and the sncd flag, with equality and hashing over all
 * three fields.
 */
package app.prefs;

public final class ProfileSourceStatus {
    public final ScanSource profileSource;
    public final ScanSource profileSourceF;
    public final boolean sncdEnabled;

    /**
     * Both sources are required; checkNotNullParameter throws for null, so equals and hashCode can
     * use them without null checks.
     */
    public ProfileSourceStatus(ScanSource profileSource, ScanSource profileSourceF, boolean sncdEnabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileSource, "profileSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileSourceF, "profileSourceF");
        this.profileSource = profileSource;
        this.profileSourceF = profileSourceF;
        this.sncdEnabled = sncdEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileSourceStatus)) {
            return false;
        }
        ProfileSourceStatus other2 = (ProfileSourceStatus) other;
        // The sources are compared by reference with != rather than with equals.
        if (this.profileSource != other2.profileSource) {
            return false;
        }
        if (this.profileSourceF != other2.profileSourceF) {
            return false;
        }
        return this.sncdEnabled == other2.sncdEnabled;
    }

    public int hashCode() {
        // Folds the three fields with the multiplier 31, so objects that equals treats as equal
        // get the same hash.
        return (((this.profileSource.hashCode() * 31) + this.profileSourceF.hashCode()) * 31) + Boolean.hashCode(this.sncdEnabled);
    }

    public String toString() {
        // Returns fixed text with no field values.
        return "LoaderStatus(██)";
    }
}
