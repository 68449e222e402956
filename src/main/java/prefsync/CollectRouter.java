/*
 * Adapts an upstream Flow so that each collection goes through a SettingsFlowCollector built from
 * the downstream collector, the preference key and a mode number. The mode is chosen from index,
 * which is fixed at construction. collect then runs the upstream collection with that wrapper, so
 * every value the upstream emits reaches the downstream collector only through it.
 */
package prefsync;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.Preferences;


import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectRouter implements Flow {

    /**
     * Selects the collector mode: 0 through 6 are passed on unchanged, and any other value,
     * negative or above 6, becomes mode 7.
     */
    public final int index;
    /**
     * Flow that collect subscribes to; it is collected again on each call to collect.
     */
    public final Flow upstream;
    /**
     * Preference key handed to every SettingsFlowCollector this flow creates.
     */
    public final Preferences.Key sink;

    public CollectRouter(Flow flow, Preferences.Key preferenceKey, int i) {
        this.index = i;
        this.upstream = flow;
        this.sink = preferenceKey;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The cases differ only in the mode number. For example, index 3 builds a collector with
        // mode 3, and index 12 falls to default and uses mode 7.
        switch (this.index) {
            case 0:
                SettingsFlowCollector settingsFlowCollector = new SettingsFlowCollector(flowCollector, this.sink, 0);
                Object collect = this.upstream.collect(settingsFlowCollector, continuation);
                // If the upstream collection suspended, the COROUTINE_SUSPENDED marker must be
                // returned as it is so the caller suspends too. Any other result means collection
                // finished, and collect reports Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                SettingsFlowCollector settingsFlowCollector2 = new SettingsFlowCollector(flowCollector, this.sink, 1);
                Object collect2 = this.upstream.collect(settingsFlowCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                SettingsFlowCollector settingsFlowCollector3 = new SettingsFlowCollector(flowCollector, this.sink, 2);
                Object collect3 = this.upstream.collect(settingsFlowCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                SettingsFlowCollector settingsFlowCollector4 = new SettingsFlowCollector(flowCollector, this.sink, 3);
                Object collect4 = this.upstream.collect(settingsFlowCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                SettingsFlowCollector settingsFlowCollector5 = new SettingsFlowCollector(flowCollector, this.sink, 4);
                Object collect5 = this.upstream.collect(settingsFlowCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                SettingsFlowCollector settingsFlowCollector6 = new SettingsFlowCollector(flowCollector, this.sink, 5);
                Object collect6 = this.upstream.collect(settingsFlowCollector6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                SettingsFlowCollector settingsFlowCollector7 = new SettingsFlowCollector(flowCollector, this.sink, 6);
                Object collect7 = this.upstream.collect(settingsFlowCollector7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            default:
                SettingsFlowCollector settingsFlowCollector8 = new SettingsFlowCollector(flowCollector, this.sink, 7);
                Object collect8 = this.upstream.collect(settingsFlowCollector8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
        }
    }
}
