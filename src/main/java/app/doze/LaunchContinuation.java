package app.doze;

public final class LaunchContinuation extends he.c_2 {
    public int label;
    public final SettingsObserver outer;
    public Object result;

    public LaunchContinuation(SettingsObserver obj, he.c_2 completion) {
        super(completion);
        this.outer = obj;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume before maybeRefresh is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return SettingsObserver.maybeRefresh(this.outer, this);
    }
}
