/*
 * Saves the state of a suspended applyProfile call so it can be resumed.
 */
package app.prefs;

/**
 * Continuation of the suspending {@link ProfileController#applyProfile} call.
 */
public final class FlowContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public final ProfileController owner;
    public ProfileController upstream;

    public FlowContinuation2(ProfileController $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and then re-enters applyProfile with this continuation, which
        // is how Kotlin's suspend state machines resume a paused call.
        this.label |= Integer.MIN_VALUE;
        return owner.applyProfile(null, false, this);
    }
}
