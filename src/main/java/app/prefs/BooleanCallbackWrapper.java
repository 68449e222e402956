/*
 * Adapts a one-argument handler to Function1: it unboxes the Boolean argument, forwards it and
 * returns Unit, the same way for every $r8$classId value.
 */
package app.prefs;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanCallbackWrapper implements Function1 {
    public final int $r8$classId;
    public final Function1 $handler;

    public BooleanCallbackWrapper(Function1 handler, int classId) {
        this.$r8$classId = classId;
        this.$handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // Unboxing throws NullPointerException on a null argument, so the handler never receives
        // null.
        value.booleanValue();
        switch (this.$r8$classId) {
            case 0:
                this.$handler.invoke(value);
                return Unit.INSTANCE;
            case 1:
                this.$handler.invoke(value);
                return Unit.INSTANCE;
            default:
                this.$handler.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
