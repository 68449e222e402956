/*
 * Immutable value holding three footer flags and an activation action, which FooterUpdater reads
 * to show, hide or rebuild cards. Equality and hashing cover all four fields, so two states built
 * from the same values compare equal and hash alike.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

public final class FooterUiState {
  public final boolean connected;
  public final boolean authorized;
  public final boolean visible;
  public final ActivateAction activateAction;

  public FooterUiState(boolean connected, boolean authorized, boolean visible, ActivateAction activateAction) {
    // Rejects a null action in the constructor, which lets hashCode call activateAction.hashCode()
    // without a null check.
    Intrinsics.checkNotNullParameter(activateAction, "activateAction");
    this.connected = connected;
    this.authorized = authorized;
    this.visible = visible;
    this.activateAction = activateAction;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FooterUiState)) return false;

    FooterUiState that = (FooterUiState)other;
    if (this.connected != that.connected) return false;
    if (this.authorized != that.authorized) return false;
    if (this.visible != that.visible) return false;
    return this.activateAction == that.activateAction;
  }

  @Override
  public int hashCode() {
    // Combines the fields with a multiplier of 31 in declaration order, so swapping two flag
    // values changes the hash.
    int result = Boolean.hashCode(this.connected);
    result = result * 31 + Boolean.hashCode(this.authorized);
    result = result * 31 + Boolean.hashCode(this.visible);
    return result * 31 + this.activateAction.hashCode();
  }

  @Override
  public String toString() {
    // Returns a fixed string that contains no field values.
    return "FooterUiState(\u2588\u2588)";
  }
}
