/*
 * Immutable pair of an int mode and an enabled flag. Equality covers both fields, and toString
 * hides their values.
 */
package app.prefs;

public final class PreventStdPrefs
{
    public final int mode;
    public final boolean enabled;


    public PreventStdPrefs(int mode, boolean enabled)
    {
        this.mode = mode;
        this.enabled = enabled;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreventStdPrefs)) return false;

        PreventStdPrefs that = (PreventStdPrefs) other;

        if (this.mode != that.mode) return false;
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        int result = this.mode;
        // The flag adds 1231 for true and 1237 for false, as Boolean.hashCode does. For example,
        // mode 2 with enabled true gives 31*2+1231 = 1293.
        result = 31 * result + (this.enabled ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "PreventStdPrefs(\u2588\u2588)";
    }
}
