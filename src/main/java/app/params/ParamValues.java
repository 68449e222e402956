package app.params;

/** Values of the activation record's state (ParamKeys.stateKey); none of them is an activation. */
public final class ParamValues {
    /** First run of an app whose settings were already configured. */
    public static final int initialState = 1;
    /** Waiting for the record to be confirmed. */
    public static final int pendingState = 2;
    /** Reinstalled while still pending. */
    public static final int reinstallState = 3;

    private ParamValues() {
    }
}
