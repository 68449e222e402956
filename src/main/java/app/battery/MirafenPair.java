/*
 * Immutable pair of ints with value equality over both fields.
 */
package app.battery;

public final class MirafenPair {

    public final int first;
    public final int second;

    public MirafenPair(int first, int second) {

        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof MirafenPair that)) return false;

        return first == that.first && second == that.second;
    }

    @Override
    public int hashCode() {
        int result = first;

        // The hash is 31 times first plus second: (2, 3) gives 65, and equal pairs always give
        // equal hashes.
        result = 31 * result + second;
        return result;
    }

    @Override
    public String toString() {
        // Returns a fixed string that includes neither field.
        return "RestoreProbatValue(\u2588\u2588)";
    }
}
