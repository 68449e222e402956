/*
 * Dark-mode choices. AUTO is DarkModeManager's default before stored data arrives.
 */
package app.prefs;

public enum DarkModeOption {

    AUTO,
    DISABLED,
    ENABLED;

}
