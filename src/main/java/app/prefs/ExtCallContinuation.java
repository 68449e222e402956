package app.prefs;

/**
 * Suspension frame for ExtCollector.h. Setting the sign bit on resume makes h reuse it.
 */
public final class ExtCallContinuation extends he.c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ ExtCollector this$0;

    public ExtCallContinuation(ExtCollector extCollector, fe.d_2 continuation) {
        super(continuation);
        this.this$0 = extCollector;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(null, this);
    }
}
