/*
 * Immutable value pairing the master switch with the chosen dark-mode option. DarkModeManager
 * publishes it as a state flow, so equals decides when collectors see a new value.
 */
package app.prefs;

public final class AppPrefs {

    public final boolean isMasterOn;
    public final DarkModeOption darkMode;

    public AppPrefs(boolean isMasterOn, DarkModeOption darkMode) {
        this.isMasterOn = isMasterOn;
        this.darkMode = darkMode;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppPrefs)) return false;
        if (this.isMasterOn != ((AppPrefs) other).isMasterOn) return false;
        if (this.darkMode != ((AppPrefs) other).darkMode) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237, as Boolean.hashCode does, and a null darkMode throws
        // NullPointerException here.
        return this.darkMode.hashCode() + ((this.isMasterOn ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "AppPrefs(isMasterOn=" + this.isMasterOn + ", darkMode=" + this.darkMode + ")";
    }
}
