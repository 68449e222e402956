/*
 * Immutable holder of a data class, a resource class and a j_2 value, all set once by the
 * constructor.
 */
package animation.trim;

import p6.j_2;

public final class LoadKey {

    public final j_2 transcoder;

    public final Class dataClass;
    public final Class resourceClass;


    public LoadKey(Class<?> dataClass, Class<?> resourceClass, j_2 transcoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcoder  = transcoder;
    }

}
