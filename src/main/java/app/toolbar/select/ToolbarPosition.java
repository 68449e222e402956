/*
 * Names three placements: dynamic, bottom bar and toolbar.
 */
package app.toolbar.select;

public enum ToolbarPosition {
    DYNAMIC,
    BOTTOM_BAR,
    TOOLBAR
}
