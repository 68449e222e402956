package app.prefs;

import java.util.HashMap;
import java.util.Map;

/** Where the Hz monitor shows: the overlay, the status bar or both (stored as value). */
public enum DisplayMode {
    OVERLAY(0),
    STATUS(1),
    BOTH(2);

    public static final Map<Integer, DisplayMode> byValue = new HashMap<>();

    static {
        for (DisplayMode mode : values()) {
            byValue.put(mode.value, mode);
        }
    }

    public final int value;

    DisplayMode(int value) {
        this.value = value;
    }
}
