/*
 * Change-payload markers; ResolutionDiffCallback returns WHITE_TYPE_CHANGED for changed entries.
 */
package app.ui.holder;

public enum ItemChangeType {
    HIGHLIGHT, WHITE_TYPE_CHANGED
}
