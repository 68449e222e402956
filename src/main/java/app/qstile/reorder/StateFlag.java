/*
 * Markers passed with row positions to the reorder controller's refresh calls.
 */
package app.qstile.reorder;

public enum StateFlag {
    ENABLED_STATE,
    DRAG_STATE
}
