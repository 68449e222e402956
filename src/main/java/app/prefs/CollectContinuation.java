package app.prefs;

import java.util.Collection;
import java.util.Iterator;

/**
 * Holds PrefsListCollector.h state across a resume, including the iteration fields.
 */
public final class CollectContinuation extends he.c_2 {
    public int count;
    public nh.h_2 emit;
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

    public CollectContinuation(PrefsListCollector prefsListCollector, fe.d_2 continuation) {
        super(continuation);
        this.owner = prefsListCollector;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Only result and label change here. count, iterator, index, offset and the other fields
        // keep their stored values.
        this.label |= 0x80000000;
        return this.owner.h(null, this);
    }
}
