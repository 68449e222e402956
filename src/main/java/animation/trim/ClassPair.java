/*
 * Immutable holder pairing a Class with a p6.b_2 value, both public final.
 */
package animation.trim;

public final class ClassPair {

    public final Class type;
    public final p6.b_2 loader;

    public ClassPair(Class type, p6.b_2 loader) {
        this.type = type;
        this.loader = loader;
    }

}
