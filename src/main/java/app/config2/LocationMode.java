package app.config2;

/**
 * The battery saver's location mode, in the order of PowerManager's LOCATION_MODE_* values (0 to 4),
 * so a value's ordinal is the platform constant.
 */
public enum LocationMode {
    NO_CHANGE,
    GPS_DISABLED_WHEN_SCREEN_OFF,
    ALL_DISABLED_WHEN_SCREEN_OFF,
    FOREGROUND_ONLY,
    THROTTLE_REQUESTS_WHEN_SCREEN_OFF
}
