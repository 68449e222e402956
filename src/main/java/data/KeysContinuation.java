/*
 * Frame for a suspended KeysHelper.readKeys call, with an iterator and the current key as fields.
 * When resumed, it calls readKeys again with null arguments and itself.
 */
package data;

import java.io.Serializable;
import java.util.Iterator;

import keys.KeysHelper;

public final class KeysContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public Iterator iterator;
    public Serializable key;

    public KeysContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes.
        this.resultFlags |= Integer.MIN_VALUE;
        return KeysHelper.readKeys(null, null, this);
    }
}
