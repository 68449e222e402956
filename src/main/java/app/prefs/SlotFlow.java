/*
 * Flow that wraps an upstream flow and collects it through a TileEnabledFlow built from the owner
 * and a slot number, passing the derived values to the given collector. It completes when the
 * upstream does and passes a suspension up unchanged.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SlotFlow implements Flow {
    public final int index;
    public final Flow upstream;
    public final DevSettingsStore owner;

    /**
     * The slot is fixed for the life of the instance, so every collect uses the same mapping.
     */
    public SlotFlow(Flow upstream, DevSettingsStore owner, int i) {
        this.index = i;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation $completion) {
        // Indexes 0 to 3 map to the same slot; any other value, negative ones included, maps to
        // slot 4.
        switch (this.index) {
            case 0: {
                Object result = this.upstream.collect(new TileEnabledFlow(collector, this.owner, 0), $completion);
                // COROUTINE_SUSPENDED must go up unchanged so the caller suspends; any other
                // result becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result :
                        Unit.INSTANCE;
            }
            case 1: {
                Object result = this.upstream.collect(new TileEnabledFlow(collector, this.owner, 1), $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result :
                        Unit.INSTANCE;

            }
            case 2: {
                Object result = this.upstream.collect(new TileEnabledFlow(collector, this.owner, 2), $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result :
                        Unit.INSTANCE;

            }
            case 3: {
                Object result = this.upstream.collect(new TileEnabledFlow(collector, this.owner, 3), $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result :
                        Unit.INSTANCE;

            }
            default : {
                Object result = this.upstream.collect(new TileEnabledFlow(collector, this.owner, 4), $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result :
                        Unit.INSTANCE;
            }
        }
    }
}
