/*
 * Which display detail to show. RefreshRateSaver stores the chosen constant by name.
 */
package app.prefs;

public enum DisplayInfoKey {

    NAME,
    REFRESH_RATE;

}
