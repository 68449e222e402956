/*
 * Two kinds of change a whitelist entry can carry: added or removed.
 */
package app.backup;

public enum ChangeType {
    ADDED,
    REMOVED
}
