/*
 * Partial-bind payloads that tell AppListAdapter which part of a row to refresh.
 */
package app.list;

public enum ItemPayload {
   SELECTION_MODE,
   HIGHLIGHT,
   MODE_CHANGED;
}
