package app.work2;

import java.util.Set;

/** A work request's constraints, built into the real androidx.work.Constraints. */
public final class Constraints {
    /** No constraints. */
    public static final Constraints j = new Constraints(androidx.work.Constraints.NONE);

    public final androidx.work.Constraints real;

    private Constraints(androidx.work.Constraints real) {
        this.real = real;
    }

    public Constraints(t5.e_2 networkRequest, NetworkType networkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxDelayMillis, Set<androidx.work.Constraints.ContentUriTrigger> contentUriTriggers) {
        this(new androidx.work.Constraints(networkRequest.real, networkType.real, requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis,
                contentUriTriggers));
    }
}
