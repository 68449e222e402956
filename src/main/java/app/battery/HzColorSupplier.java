/*
 * Supplies a color int lazily for HzOverlayView: index 0 returns ai.i_2.a and any other index
 * returns ai.i_2.w, each called with the owning view's application context.
 */
package app.battery;

import kotlin.jvm.functions.Function0;

public final class HzColorSupplier implements Function0 {
    public final int index;
    public final HzOverlayView owner;

    public HzColorSupplier(HzOverlayView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int color;
        switch (this.index) {
            case 0: {
                color = ai.i_2.a(this.owner.context2);
                return color;
            }
            default: {
                color = ai.i_2.w(this.owner.context2);
                return color;
            }
        }
    }
}
