/*
 * Three reset choices; ordinal() follows declaration order, from ALL at 0 to CUSTOM at 2.
 */
package app.prefs;

public enum ResetMode {
    ALL,
    DEFAULT,
    CUSTOM
}
