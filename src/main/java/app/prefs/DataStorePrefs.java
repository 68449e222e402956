package app.prefs;

import android.content.Context;
import app.rates.IndexedFlow;
import data.ScopedProducer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DataStorePrefs {
    public final Flow hideSystemAppsFlow;
    public final Flow applyOnLbsFlow;
    public final Flow showNonLauncherFlow;

    public DataStorePrefs(Context context, ScopedProducer dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        // Each flow reads its own slot (13, 14, 15) of the store scope. distinctUntilChanged drops
        // repeated values, so collectors only hear about real changes.
        this.hideSystemAppsFlow = FlowKt.distinctUntilChanged(new IndexedFlow(dataStore.getScope(), 13));
        this.applyOnLbsFlow = FlowKt.distinctUntilChanged(new IndexedFlow(dataStore.getScope(), 14));
        this.showNonLauncherFlow = FlowKt.distinctUntilChanged(new IndexedFlow(dataStore.getScope(), 15));
    }
}
