package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks selected by kind. Kind 7 takes the result code of a quick-settings tile request
 * and ignores it (the tile's own state shows whether it was added).
 */
public final class ValueMapper implements Function1<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 7) {
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("ValueMapper kind " + kind);
    }
}
