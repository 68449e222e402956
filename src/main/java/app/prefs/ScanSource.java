package app.prefs;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum ScanSource {
    REMOTE,
    PREDEFINED,
    SCANNED,
    NONE,
    SCANNED_PSM
}
