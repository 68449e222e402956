/*
 * A Flow that collects the upstream flow this$0 through a PrefsListCollector built from the
 * downstream collector and the ShortcutsRepo this$1. $r8$classId picks that collector's variant: 0
 * passes 0 and any other value passes 1.
 */
package app.prefs;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class JobFlowCollector implements Flow {
    public final int $r8$classId;
    public final Flow this$0;
    /**
     * The same repository is handed to every PrefsListCollector this flow creates.
     */
    public final ShortcutsRepo this$1;

    public JobFlowCollector(Flow flow, ShortcutsRepo shortcutsRepo, int i10) {
        this.$r8$classId = i10;
        this.this$0 = flow;
        this.this$1 = shortcutsRepo;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0: {
                PrefsListCollector prefsListCollector = new PrefsListCollector(flowCollector, this.this$1, 0);
                Object collect = this.this$0.collect(prefsListCollector, continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends as well; a
                // collect that has finished yields Unit instead of the inner result.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                PrefsListCollector prefsListCollector = new PrefsListCollector(flowCollector, this.this$1, 1);
                Object collect2 = this.this$0.collect(prefsListCollector, continuation);
                return collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            }
        }
    }
}
