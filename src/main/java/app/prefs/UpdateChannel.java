/*
 * Three channel values; ordinals follow declaration order, with STABLE at 0.
 */
package app.prefs;

public enum UpdateChannel {
    STABLE,
    BETA,
    ALPHA
}
