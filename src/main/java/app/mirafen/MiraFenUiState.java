/*
 * Value holder pairing the prefs with an enabled flag. equals and hashCode both use both fields,
 * so two states with equal prefs and the same flag compare equal and hash alike. toString prints
 * fixed text and shows neither field, so logs do not reveal the prefs.
 */
package app.mirafen;

import app.prefs.MiraFenPrefs;

public final class MiraFenUiState {
    public final MiraFenPrefs state;
    public final boolean enabled;

    public MiraFenUiState(final MiraFenPrefs state, final boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    /** The prefs under the name Kotlin callers read (config). */
    public final MiraFenPrefs getConfig() {
        return state;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MiraFenUiState)) {
            return false;
        }
        final MiraFenUiState other2 = (MiraFenUiState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(state, other2.state)) {
            return false;
        }
        return enabled == other2.enabled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // always changes the hash.
        return (state == null ? 0 : state.hashCode()) * 31 + (enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProBatUiState(\u2588\u2588)";
    }
}
