package app.config;

/**
 * Holds a {@link SettingsBuilder} and related state; unset values start at -1.
 */
public final class SettingsState {

    public final SettingsBuilder settings;
    public int selectedIndex;
    public boolean isLoaded;
    public boolean isPending;
    public boolean hasChanged;

    /**
     * maxLines, minWidth, minHeight and selectedIndex start at -1 as the unset marker; the boolean
     * flags start false.
     */
    public SettingsState() {
        this.settings = new SettingsBuilder();
        this.settings.maxLines = -1;
        this.settings.minWidth = -1;
        this.settings.minHeight = -1;

        this.selectedIndex = -1;
    }
}
