/*
 * Enumerates three stream kinds: upstream, downstream and total.
 */
package app.prefs;

public enum StreamKind {
    UPSTREAM,
    DOWNSTREAM,
    TOTAL_STREAM
}
