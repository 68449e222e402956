/*
 * Passes collection on to one of three flows that SettingsApplyContinuationKt builds from the same
 * source array: buildControlData for kind 0, firstActiveNotice for kind 1 and combinedState for
 * any other kind.
 */
package app.brimeno;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BrimeNoCombinedFlow implements Flow {
    public final int kind;
    public final Flow[] flows;

    public BrimeNoCombinedFlow(Flow[] flows, int kind){
        this.kind = kind;
        this.flows = flows;
    }

    @Override public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation){
        switch(kind){
            case 0:{
                Flow[] src=flows;
                Object result=SettingsApplyContinuationKt.buildControlData(src).collect(collector,continuation);
                // A suspended collection returns COROUTINE_SUSPENDED so the caller resumes later;
                // a finished collection is reported as Unit.
                return result!=kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
            case 1:{
                Flow[] src=flows;
                Object result=SettingsApplyContinuationKt.firstActiveNotice(src).collect(collector,continuation);
                return result!=kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
            default:{
                Flow[] src=flows;
                Object result=SettingsApplyContinuationKt.combinedState(src).collect(collector,continuation);
                return result!=kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
        }
    }
}
