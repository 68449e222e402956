/*
 * Runs one of two host actions when invoked with no arguments: kind 1 calls clearCurrent on the
 * host, and every other kind, 0 included, calls commitPending; the result is always Kotlin's Unit.
 */
package app.runnables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackCallbackAction implements Function0 {
    public final FormatHost host;
    public final int kind;

    public BackCallbackAction(FormatHost formatHost, int kind) {
        this.kind = kind;
        this.host = formatHost;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.host.commitPending();
                return unit;
            case 1:
                this.host.clearCurrent();
                return unit;
            default:
                this.host.commitPending();
                return unit;
        }
    }
}
