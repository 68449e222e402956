package app.prefs;

/** Where the display profile came from, stored by name under ProfileKeys. */
public enum ScanSource {
    NONE,
    SCANNED,
    SCANNED_PSM,
    PREDEFINED,
    REMOTE
}
