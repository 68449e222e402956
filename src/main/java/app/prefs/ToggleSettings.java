package app.prefs;

import android.content.Context;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Owner of HzInputState kind 1: the toggle feature flags combined with the service state. */
public final class ToggleSettings {
    public final Context context;
    public final data.ScopedProducer dataStore;
    public final Flow settingsFlow;

    public ToggleSettings(data.ScopedProducer dataStore, Context context) {
        this.dataStore = dataStore;
        this.context = context;
        this.settingsFlow = FlowKt.distinctUntilChanged(FlowKt.combine(dataStore.getScope(), GmhService.activeFlow, new HzInputState(1, null, this)));
    }
}
