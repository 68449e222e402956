package sqlite;

/** A compiled SQL statement whose arguments (numbered from 1) are bound before it runs. */
public interface QueryProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(String value, int index);

    void bindBlob(int index, byte[] value);
}
