/*
 * Immutable value holding two per-app switches, compared and hashed by both fields.
 */
package app.battery;

public final class AppAdaptiveFlags {

    public final boolean adaptiveEnabled;
    public final boolean coverEnabled;

    public AppAdaptiveFlags(
            boolean adaptiveEnabled,
            boolean coverEnabled
    ) {
        this.adaptiveEnabled = adaptiveEnabled;
        this.coverEnabled = coverEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppAdaptiveFlags flags)) return false;

        if ((adaptiveEnabled != flags.adaptiveEnabled)) return false;
        return coverEnabled == flags.coverEnabled;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231
        // * 31 + 1237 = 39398.
        return Boolean.hashCode(adaptiveEnabled) * 31
                + Boolean.hashCode(coverEnabled);
    }

    @Override
    public String toString() {
        // Returns fixed text that shows neither field value.
        return "AppAdaptiveFlags(\u2588\u2588)";
    }
}
