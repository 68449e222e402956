/*
 * Holds the resumed result and the label for AppUpdateManager.scheduleUpdateCheck; on resume it
 * sets the top bit of label and calls that method again, passing null and itself.
 */
package app.prefs;

public final class ResultContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final AppUpdateManager engine;
    public Object result;

    public ResultContinuation3(AppUpdateManager engine, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.engine.scheduleUpdateCheck(null, this);
    }
}
