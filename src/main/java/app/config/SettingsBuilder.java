/*
 * Mutable set of public settings fields whose build method passes them, together with fixed extra
 * values, into a new RrmProvider.
 */
package app.config;

/**
 * Builder class to construct a {@link RrmProvider} instance.
 */
public final class SettingsBuilder {

    public boolean isEnabled;
    public boolean isDismissible;
    public int maxLines;
    public boolean isWrapped;
    public int minWidth;
    public int minHeight;

    public final RrmProvider build() {
        // Only the six fields vary here; the fourth argument is always false and the last two are
        // always -1.
        return new RrmProvider(
                this.isEnabled,
                this.isDismissible,
                this.maxLines,
                false,
                this.isWrapped,
                this.minWidth,
                this.minHeight,
                -1,
                -1
        );
    }
}
