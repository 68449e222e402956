package app.ui.hierarchy;

/** Default display mode of the app's messages (0 = plain toast). */
public final class UiDefaults {
    public static final int mode = 0;

    private UiDefaults() {
    }
}
