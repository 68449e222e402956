/*
 * Action carried in the pkg_action bundle entry; ADDED and REMOVED each select a different
 * snackbar message.
 */
package app.perapp;

public enum PackageEvent {
    ADDED,
    REMOVED
}
