/*
 * Single-argument callback tied to a SelectStateLoader; the one-argument constructor sets kind 1
 * and the two-argument one sets kind 0.
 */
package app.disposables;

import kotlin.Unit;

public final class StateCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final SelectStateLoader loader;

    public StateCallback(SelectStateLoader selectStateLoader) {
        this.kind = 1;
        this.loader = selectStateLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            // Both branches act alike: getClass throws on a null argument, the loader's state is
            // read into a local, and Unit is returned.
            case 0:
                ((Boolean) obj).getClass();
                q8.e_2 state = this.loader.state;
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                q8.e_2 currentState = this.loader.state;
                return Unit.INSTANCE;
        }
    }

    /**
     * The source argument is not stored.
     */
    public StateCallback(SelectStateLoader selectStateLoader, g3.c_2 source) {
        this.kind = 0;
        this.loader = selectStateLoader;
    }
}
