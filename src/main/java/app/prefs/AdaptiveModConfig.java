/*
 * Immutable value of three boolean switches, compared and hashed by all three.
 */
package app.prefs;

public final class AdaptiveModConfig {
    public final boolean enabled;
    public final boolean flagB;
    public final boolean flagC;

    public AdaptiveModConfig(boolean enabled, boolean flagB, boolean flagC) {
        this.enabled = enabled;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    /**
     * Returns true for the same instance. Otherwise other must be an AdaptiveModConfig, which also
     * rules out null, and each of the three flags must match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AdaptiveModConfig)) {
                return false;
            }
            if (this.enabled != ((AdaptiveModConfig) other).enabled) {
                return false;
            }
            if (this.flagB != ((AdaptiveModConfig) other).flagB) {
                return false;
            }
            if (this.flagC != ((AdaptiveModConfig) other).flagC) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1231 when true and 1237 when false, folded with 31. For example, all
        // three true gives (1231*31+1231)*31+1231 = 1222383.
        return ((((this.enabled ? 1231 : 1237) * 31) + (this.flagB ? 1231 : 1237)) * 31) + (this.flagC ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AdaptiveModConfig(\u2588\u2588)";
    }
}
