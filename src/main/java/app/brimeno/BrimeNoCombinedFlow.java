package app.brimeno;

import kotlin.Unit;

public final class BrimeNoCombinedFlow implements nh.g_2 {
    public final int kind;
    public final nh.g_2[] flows;

    public BrimeNoCombinedFlow(nh.g_2[] flows, int kind){
        this.kind = kind;
        this.flows = flows;
    }

    /**
     * kind 0 and 1 pass their own index to both helpers. Any other kind uses ArrayProvider kind 3
     * and SettingsApplyContinuation kind 2.
     */
    @Override public Object b(nh.h_2 collector, fe.d_2 continuation){
        switch(kind){
            case 0:{
                nh.g_2[] src=flows;
                Object result=oh.c_2.a(continuation,collector,new ArrayProvider(src,0),new SettingsApplyContinuation(3,null,0),src);
                // COROUTINE_SUSPENDED is passed through unchanged; any other result is replaced by
                // Unit.
                return result!=ge.a_2.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
            case 1:{
                nh.g_2[] src=flows;
                Object result=oh.c_2.a(continuation,collector,new ArrayProvider(src,1),new SettingsApplyContinuation(3,null,1),src);
                return result!=ge.a_2.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
            default:{
                nh.g_2[] src=flows;
                Object result=oh.c_2.a(continuation,collector,new ArrayProvider(src,3),new SettingsApplyContinuation(3,null,2),src);
                return result!=ge.a_2.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
            }
        }
    }
}
