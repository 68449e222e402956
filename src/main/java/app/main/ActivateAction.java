/*
 * Two constants; FooterUpdater picks the label and listener of the second relative link by which
 * one is set.
 */
package app.main;

public enum ActivateAction {
  ACT, EAC
}
