/*
 * Resume frame for PreferenceLoader.h. invokeSuspend saves the incoming result, sets the top bit
 * of label, and calls owner.h again with a null first argument and this frame.
 */
package app.prefs;

public final class CacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceLoader owner;

    public CacheContinuation(PreferenceLoader preferenceLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = preferenceLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower bits and adds only the top one, so label 3 becomes 0x80000003.
        this.label |= 0x80000000;
        return this.owner.h(null, this);
    }
}
