package l5;

/**
 * Shrunk name of a two-slot holder the decompiled code reads by field: j holds the context and k
 * the dependency (icon manager, database or store) of the task that captured it.
 */
public class j_2 {
    public final Object j;
    public final Object k;

    public j_2(Object j, Object k) {
        this.j = j;
        this.k = k;
    }
}
