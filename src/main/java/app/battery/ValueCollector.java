package app.battery;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * RefreshRateManager's settings collector: kind 0 the adaptive delay (lastPollDelay), 1 the brightness
 * threshold, any other kind the per-app switch (flag, profileEnabled to the Kotlin helpers; GmhService feeds it this one).
 */
public final class ValueCollector implements FlowCollector {

    public final RefreshRateManager owner;
    public final int kind;

    public ValueCollector(RefreshRateManager owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final Object emit(Object obj, Continuation cont) {
        // kind 0 stores a long duration and 1 a float rate; any other kind a Boolean flag.
        switch (kind) {
            case 0: {
                long value = ((Number) obj).longValue();
                owner.lastPollDelay = value;
                return Unit.INSTANCE;
            }
            case 1: {
                float value = ((Number) obj).floatValue();
                owner.brightnessThreshold = value;
                return Unit.INSTANCE;
            }
        }
        // A value of the wrong type for the kind throws ClassCastException.
        boolean value = ((Boolean) obj).booleanValue();
        owner.flag = value;
        return Unit.INSTANCE;
    }

}
