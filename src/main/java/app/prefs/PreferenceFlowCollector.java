/*
 * Flow adapter that collects an upstream flow through a PreferenceLoader chosen by index, so each
 * preferences value becomes one derived value for the given collector. Indexes 0, 1 and 2 select
 * the loader modes of the same number; any other index selects mode 3.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferenceFlowCollector implements StateSource {
    public final int index;
    public final Flow upstream;
    public final MainController owner;

    /**
     * The index is fixed for the instance's life, so every collect uses the same loader mode.
     */
    public PreferenceFlowCollector(Flow upstream, MainController mainController, int i) {
        this.index = i;
        this.upstream = upstream;
        this.owner = mainController;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation $completion) {
        Object result;
        switch (this.index) {
            case 0: {
                result = this.upstream.collect(new PreferenceLoader(collector, this.owner, 0), $completion);
                // COROUTINE_SUSPENDED must pass up unchanged so the caller suspends too; any other
                // completion becomes Unit, since collect yields no value of its own.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                result = this.upstream.collect(new PreferenceLoader(collector, this.owner, 1), $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                result = this.upstream.collect(new PreferenceLoader(collector, this.owner, 2), $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Unknown indexes, negative ones included, go to mode 3, which the loader handles
                // in its SyncInput branch.
                result = this.upstream.collect(new PreferenceLoader(collector, this.owner, 3), $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
