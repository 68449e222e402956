/*
 * Resume frame for PrefsListCollector.h. invokeSuspend saves the result, sets the top bit of
 * label, and calls owner.h(null, this) again.
 */
package app.prefs;

import java.util.Collection;
import java.util.Iterator;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Nothing in this class writes these public slots; only result and label are set here, so
     * their values come from code outside it.
     */
    public int count;
    public FlowCollector emit;
    public String key;
    public int limit;
    public Object result;
    public int label;
    public Collection items;
    public Iterator iterator;
    public int index;
    public int offset;
    public int total;
    public final PrefsListCollector owner;

    public CollectContinuation(PrefsListCollector prefsListCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = prefsListCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Lower bits survive, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return this.owner.h(null, this);
    }
}
