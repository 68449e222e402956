package app.prefs;

/**
 * Suspension frame for scheduleUpdateCheck.
 */
public final class ResultContinuation3 extends he.c_2 {
    public int label;
    public final AppUpdateManager engine;
    public Object result;

    public ResultContinuation3(AppUpdateManager engine, he.c_2 completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The sign bit flags a resumption. scheduleUpdateCheck is re-entered with a null first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.engine.scheduleUpdateCheck(null, this);
    }
}
