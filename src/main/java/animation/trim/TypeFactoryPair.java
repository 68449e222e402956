/*
 * Immutable holder pairing a Class with a p6.k value, both public final.
 */
package animation.trim;

import p6.k;

public final class TypeFactoryPair {

    public final Class type;
    public final k factory;

    public TypeFactoryPair(Class type, k factory) {
        this.type = type;
        this.factory = factory;
    }

}
