/*
 * Frame for a suspended DataStoreWriter.write call, with output streams as fields. When resumed,
 * it calls write again with a null first argument and itself.
 */
package data;

import java.io.FileOutputStream;

public final class WriterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int resultFlags;
    public final DataStoreWriter owner;
    public FileOutputStream stream;
    public FileOutputStream tempStream;

    public WriterContinuation(DataStoreWriter writer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = writer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Only the top bit is set.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
