package app.prefs;

import app.listeners.DispatchingCollector;
import kotlin.Unit;

/**
 * Collects the wrapped flow through a DispatchingCollector. Id 0 builds it with 24, and any other
 * id builds it with 25.
 */
public final class FlowCollectorWrapper implements nh.g_2 {
    public final int $r8$classId;
    public final nh.q_2 this$0;

    public FlowCollectorWrapper(nh.q_2 flow, int i10) {
        this.$r8$classId = i10;
        this.this$0 = flow;
    }

    @Override
    public final Object b(nh.h_2 flowCollector, fe.d_2 continuation) {
        switch (this.$r8$classId) {
            case 0: {
                DispatchingCollector dispatchingCollector = new DispatchingCollector(flowCollector, 24);
                Object collect = this.this$0.b(dispatchingCollector, continuation);
                // The suspension marker is passed back unchanged so the caller suspends too.
                // Otherwise the result is always Unit, whatever collect returned.
                return collect == ge.a_2.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                DispatchingCollector dispatchingCollector = new DispatchingCollector(flowCollector, 25);
                Object collect2 = this.this$0.b(dispatchingCollector, continuation);
                return collect2 == ge.a_2.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            }
        }
    }
}
