package app.prefs;

/**
 * Suspension frame for PrefsListCollector.h. L$0 and I$0 keep a collector and an int across
 * suspension.
 */
public final class FlowCollectContinuation extends he.c_2 {
    public Object result;
    public int label;
    public nh.h_2 L$0;
    public int I$0;
    public final /* synthetic */ PrefsListCollector this$0;

    public FlowCollectContinuation(PrefsListCollector prefsListCollector, fe.d_2 continuation) {
        super(continuation);
        this.this$0 = prefsListCollector;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(null, this);
    }
}
