/*
 * Immutable record of an id, an activation code, an expiry, an active flag, a token and a
 * revision. Equality covers all six fields, and toString masks their values.
 */
package app.prefs;

public final class SyncInput {
    public final Integer id;

    public final String activationCode;

    public final Long expiresAt;

    public final boolean active;

    public final String token;

    public final int revision;

    public SyncInput(Integer id, String activationCode, Long expiresAt, boolean active, String token, int revision) {
        // Only activationCode is checked for null. id, expiresAt and token may be null, and equals
        // and hashCode handle them null-safely.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        this.id = id;
        this.activationCode = activationCode;
        this.expiresAt = expiresAt;
        this.active = active;
        this.token = token;
        this.revision = revision;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof SyncInput) {
                SyncInput that = (SyncInput) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.activationCode, that.activationCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.expiresAt, that.expiresAt) && this.active == that.active && kotlin.jvm.internal.Intrinsics.areEqual(this.token, that.token) && this.revision == that.revision) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;

        result = Helpers.accumulateHash(this.activationCode, result, 31);
        // A null expiresAt or token hashes as 0, and active adds 1231 for true or 1237 for false
        // before each further step multiplies by 31.
        result = ((result + (this.expiresAt == null ? 0 : this.expiresAt.hashCode())) * 31 + (this.active ? 1231 : 1237)) * 31;
        return (result + (this.token != null ? this.token.hashCode() : 0)) * 31 + this.revision;
    }

    @Override
    public final String toString() {
        return "SyncInput(\u2588\u2588)";
    }
}
