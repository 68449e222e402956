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

    /**
     * kind 0 and 1 pass their own index to both helpers. Any other kind uses ArrayProvider kind 3
     * and SettingsApplyContinuation kind 2.
     */
    @Override public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation){
        switch(kind){
            case 0:{
                Flow[] src=flows;
                Object result=oh.c_2.a(continuation,collector,new ArrayProvider(src,0),new SettingsApplyContinuation(3,null,0),src);
                // COROUTINE_SUSPENDED is passed through unchanged; any other result is replaced by
                // Unit.
                return result!=kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
            case 1:{
                Flow[] src=flows;
                Object result=oh.c_2.a(continuation,collector,new ArrayProvider(src,1),new SettingsApplyContinuation(3,null,1),src);
                return result!=kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
            default:{
                Flow[] src=flows;
                Object result=oh.c_2.a(continuation,collector,new ArrayProvider(src,3),new SettingsApplyContinuation(3,null,2),src);
                return result!=kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
        }
    }
}
