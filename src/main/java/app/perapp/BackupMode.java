/*
 * Two settings-dialog actions; a button string sent with a dialog result is parsed into one of
 * them by name.
 */
package app.perapp;

public enum BackupMode {
    BACKUP,
    RESTORE
}
