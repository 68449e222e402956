package data;

public interface ScopedProducer {
    nh.g_2 getScope();

    /**
     * Suspending call; the result of running block is delivered through the continuation.
     */
    Object run(pe.c_2 block, fe.d_2 continuation);
}
