/*
 * Fetches an Android system service from the holder's context each time invoke runs. Type 0
 * returns the "sensor_privacy" service, and any other type returns the "statusbar" service.
 */
package app.battery2;

import app.state.ContextHolder;
import kotlin.jvm.functions.Function0;

public final class SystemServiceReader implements Function0 {
    public final int type;
    public final ContextHolder owner;

    public SystemServiceReader(ContextHolder contextHolder, int i) {

        this.type = i;
        this.owner = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return owner.context.getSystemService("sensor_privacy");

            default:
                return owner.context.getSystemService("statusbar");
        }
    }
}
