/*
 * Frame for a suspended DataStoreReader.read call: when resumed, it stores the result and calls
 * the static read again with its reader and itself.
 */
package data;

import java.io.FileInputStream;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final DataStoreReader owner;
    public FileInputStream inputStream;
    public Object value;

    public ReadContinuation(DataStoreReader reader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit; the lower bits of resultFlags are kept.
        this.resultFlags |= Integer.MIN_VALUE;
        return DataStoreReader.read(this.owner, this);
    }
}
