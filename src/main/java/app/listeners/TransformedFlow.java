/*
 * Wraps the downstream collector in a ForwardingCollector or TransformingCollector picked by
 * which, then collects the upstream flow into that wrapper with the caller's continuation, so the
 * upstream emits into the wrapper that holds the downstream. Which acts only as a selector: from
 * case 4 on, the wrapper code differs from it. A new wrapper is built on each collect call, so two
 * collections never share one. collect returns Unit when collection completes without suspending
 * and COROUTINE_SUSPENDED when it suspends.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import transforms.TransformingCollector;

public final class TransformedFlow implements Flow {
    public final int which;
    public final Flow upstream;

    public TransformedFlow(Flow upstream, int which) {
        this.which = which;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Cases 0 to 23 use ForwardingCollector and the rest use TransformingCollector; which is
        // not range-checked, so values from 29 upward, or below 0, take the default branch.
        switch (which) {
            case 0:
                {
                    // The code equals which for cases 0 to 3.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 0);
                    Object outcome = upstream.collect(forwarding, continuation);
                    // A suspended collect passes COROUTINE_SUSPENDED back so that the caller's
                    // frame also suspends; any other return value is reported as Unit. After a
                    // suspension the upstream resumes the caller's continuation itself, so this
                    // mapping applies only when collect returns without suspending.
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 1:
                {
                    // Cases 1 to 3 keep the code equal to which, and each builds its own wrapper
                    // just as case 0 does.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 1);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 2:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 2);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 3:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 3);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 4:
                {
                    // From here the code runs ahead of which: case 4 uses code 5, so code 4 is not
                    // reachable from this class.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 5);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 5:
                {
                    // Case 5 uses code 6, still one ahead.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 6);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 6:
                {
                    // Case 6 uses code 8, so code 7 is also skipped and the gap becomes two.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 8);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 7:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 9);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 8:
                {
                    // Case 8 uses code 11 and skips 10, so the gap grows to three.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 11);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 9:
                {
                    // Case 9 uses code 13 and skips 12; from here through case 19 the gap stays at
                    // four, so the code equals which plus 4.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 13);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 10:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 14);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 11:
                {
                    // Case 11 uses code 15, still which plus 4.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 15);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 12:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 16);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 13:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 17);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 14:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 18);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 15:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 19);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 16:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 20);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 17:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 21);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 18:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 22);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 19:
                {
                    // Case 19 uses code 23, the last case with a gap of four.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 23);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 20:
                {
                    // Case 20 jumps to code 26 and skips 24 and 25; cases 20 to 23 use which plus
                    // 6, ending at code 29.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 26);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 21:
                {
                    // Case 21 uses code 27, which plus 6.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 27);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 22:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 28);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 23:
                {
                    // Case 23 uses code 29, the highest ForwardingCollector code used here.
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 29);
                    Object outcome = upstream.collect(forwarding, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 24:
                {
                    // TransformingCollector codes restart at 0, so cases 24 to 27 use which minus
                    // 24.
                    TransformingCollector transforming = new TransformingCollector(collector, 0);
                    // The caller's continuation is passed straight through, just as on the
                    // forwarding path, so the result handling below is the same.
                    Object outcome = upstream.collect(transforming, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 25:
                {
                    TransformingCollector transforming = new TransformingCollector(collector, 1);
                    Object outcome = upstream.collect(transforming, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 26:
                {
                    // Case 26 uses code 2, still which minus 24.
                    TransformingCollector transforming = new TransformingCollector(collector, 2);
                    Object outcome = upstream.collect(transforming, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 27:
                {
                    TransformingCollector transforming = new TransformingCollector(collector, 3);
                    Object outcome = upstream.collect(transforming, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 28:
                {
                    // Case 28 uses code 5, so TransformingCollector code 4 is not used by this
                    // class.
                    TransformingCollector transforming = new TransformingCollector(collector, 5);
                    Object outcome = upstream.collect(transforming, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    // Every other which, such as 29, 100 or a negative value, uses
                    // TransformingCollector code 6.
                    TransformingCollector transforming = new TransformingCollector(collector, 6);
                    Object outcome = upstream.collect(transforming, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
