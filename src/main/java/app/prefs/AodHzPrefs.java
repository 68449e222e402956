/*
 * Immutable result that ListPrefsCompute builds: a pro flag, the filtered rate list, a feature
 * flag, a rate, a mode and a charging flag. Equality and hashing cover the six constructor
 * arguments. The three fields after flagF copy flagF, index and threshold.
 */
package app.prefs;

import java.util.List;

public final class AodHzPrefs {
    public final boolean enabled;
    /**
     * Declared as Object although the constructor takes a List. equals and hashCode call its
     * methods directly, so it must not be null.
     */
    public final Object list;
    public final boolean flagC;
    public final float threshold;
    public final int index;
    public final boolean flagF;
    /** The screen-off Hz role's name for flagF: the engine leaves the rate alone while charging. */
    public final boolean ignoreOnCharge;
    /** The engine's names (DelayedUpdateTask) for index and threshold: the mode and the rate it sets while the screen is off. */
    public final int mode;
    public final float refreshRate;

    public AodHzPrefs(boolean enabled, List list, boolean flagC, float threshold, int index, boolean flagF) {
        this.enabled = enabled;
        this.list = list;
        this.flagC = flagC;
        this.threshold = threshold;
        this.index = index;
        this.flagF = flagF;
        // The copies take the same arguments once and never change, so they always match flagF,
        // index and threshold and need no place in equals or hashCode.
        this.ignoreOnCharge = flagF;
        this.mode = index;
        this.refreshRate = threshold;
    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AodHzPrefs) {
                AodHzPrefs prefs = (AodHzPrefs) other;
                if (this.enabled == prefs.enabled) {
                    if (this.list.equals(prefs.list)) {
                        if (this.flagC == prefs.flagC) {
                            // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f,
                            // which keeps equals in step with the Float.hashCode used below.
                            if (Float.compare(this.threshold, prefs.threshold) == 0) {
                                if (this.index == prefs.index) {
                                    if (this.flagF == prefs.flagF) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The same 31 fold as the other value classes, with 1231/1237 for each boolean and the
        // list's content-based hash.
        return (((((((((this.enabled ? 1231 : 1237) * 31) + this.list.hashCode()) * 31) + (this.flagC ? 1231 : 1237)) * 31) + Float.hashCode(this.threshold)) * 31) + this.index) * 31 + (this.flagF ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AodHzPrefs(\u2588\u2588)";
    }
}
