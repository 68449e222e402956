package streams;

public final class Buffers {
    /** Default buffer size for stream reads, in bytes. */
    public static final int DEFAULT_SIZE = 8192;

    private Buffers() {
    }
}
