package data;

import java.io.FileOutputStream;

public final class WriterContinuation extends he.c_2 {
    public Object value;
    public int resultFlags;
    public final DataStoreWriter owner;
    public FileOutputStream stream;
    public FileOutputStream tempStream;

    public WriterContinuation(DataStoreWriter writer, he.c_2 completion) {
        super(completion);
        this.owner = writer;
    }

    @Override
    public final Object r(Object result) {
        this.value = result;
        // The sign bit marks a resumption; write then continues with the saved streams.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
