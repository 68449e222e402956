package worker;

import ambient.tasks.BatterySaverController;
import ambient.tasks.BatterySaverListener;
import ambient.tasks.RefreshRateController;
import ambient.tasks.RefreshRateListener;
import ambient.tasks.SensorListener;
import ambient.tasks.SensorStateController;

import kotlin.jvm.functions.Function0;

/**
 * Lazy factory of the screen-state listener each screen-off controller hands to the service:
 * kind 21 for the AOD refresh-rate controller, 22 for battery saver, 23 for auto sync.
 */
public final class DevProfilesRepo implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public DevProfilesRepo(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                return new RefreshRateListener((RefreshRateController) owner);
            case 22:
                return new BatterySaverListener((BatterySaverController) owner);
            case 23:
                return new SensorListener((SensorStateController) owner);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
