/*
 * A Flow that wraps the flow this$0 and gives it each downstream collector inside a
 * DispatchingCollector. $r8$classId picks the variant of that collector. Collection suspends
 * exactly when the inner collect does.
 */
package app.prefs;

import app.listeners.DispatchingCollector;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    public final int $r8$classId;
    public final Flow this$0;

    public FlowCollectorWrapper(Flow flow, int i10) {
        this.$r8$classId = i10;
        this.this$0 = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A $r8$classId of 0 selects DispatchingCollector variant 24; any other value selects 25.
        switch (this.$r8$classId) {
            case 0: {
                DispatchingCollector dispatchingCollector = new DispatchingCollector(flowCollector, 24);
                Object collect = this.this$0.collect(dispatchingCollector, continuation);
                // COROUTINE_SUSPENDED is passed back so the caller suspends too; any other outcome
                // is reported as Unit.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                DispatchingCollector dispatchingCollector = new DispatchingCollector(flowCollector, 25);
                Object collect2 = this.this$0.collect(dispatchingCollector, continuation);
                return collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            }
        }
    }
}
