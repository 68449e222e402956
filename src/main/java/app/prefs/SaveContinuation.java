/*
 * Resume frame for PreferenceLoader.h, shaped like CacheContinuation. invokeSuspend saves the
 * result, sets the top bit of label, and calls owner.h(null, this) again.
 */
package app.prefs;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceLoader owner;

    public SaveContinuation(PreferenceLoader preferenceLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = preferenceLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Lower bits are kept, so label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return this.owner.h(null, this);
    }
}
