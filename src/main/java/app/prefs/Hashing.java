package app.prefs;

/** Hash steps used by the hand-written hashCode methods. */
public final class Hashing {
    private Hashing() {
    }

    /** (hash + bits of value) * multiplier, as a data class folds a float field. */
    public static int addFloat(int hash, float value, int multiplier) {
        return Helpers.hashFloat(hash, value, multiplier);
    }
}
