/*
 * Holds the resume state for a suspending load on ShortcutsRepo. Resuming stores the value, sets
 * the top bit of label and re-enters the static ShortcutsRepo.load with this$0 and this object.
 */
package app.prefs;

public final class JobCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ShortcutsRepo this$0;

    public JobCallContinuation(ShortcutsRepo shortcutsRepo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shortcutsRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShortcutsRepo.load(this.this$0, this);
    }
}
