package app.toast;

import app.activation.ActivationCodes;

/** The status code ScheduleWorkerJob records after the licence server accepted the request. */
public final class ToastDefaults {
    public static final int baseValue = ActivationCodes.activatedCode;
    public static final int multiplier = ActivationCodes.multiplier;

    private ToastDefaults() {
    }
}
