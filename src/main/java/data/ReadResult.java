package data;

/** State of a store's data after a read: the data, a failed read, or the final failure. */
public abstract class ReadResult {
    public final int version;

    public ReadResult(int version) {
        this.version = version;
    }
}
