/*
 * Exposes a StateFlow of preference values read through dataStorePrefs, running in its own
 * supervisor scope on the IO dispatcher. The flow starts at construction and holds a default built
 * from the device refresh-rate flag until its first value arrives.
 */
package app.prefs;

import android.content.Context;
import app.battery2.DeviceFlags;
import app.flow.IconFlow;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class PrefsRepository implements CoroutineScope {
    public final data.ScopedProducer dataStorePrefs;
    public final data.ScopedProducer dataStoreProtoProfiles;
    public final int defaultRefreshRate;
    public final kotlin.coroutines.CoroutineContext scope;
    public final StateFlow prefs;

    public PrefsRepository(Context context, data.ScopedProducer dataStorePrefs, data.ScopedProducer dataStoreProtoProfiles) {
        this.dataStorePrefs = dataStorePrefs;
        this.dataStoreProtoProfiles = dataStoreProtoProfiles;
        // 1 when DeviceFlags.hasHighRefreshRate is true, else 2; passed as the first argument of
        // the initial value.
        this.defaultRefreshRate = DeviceFlags.hasHighRefreshRate ? 1 : 2;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // With a SupervisorJob, one failed child does not cancel the others. This must be assigned
        // before stateIn, which receives this as its scope; otherwise getCoroutineContext would
        // return null.
        this.scope = job.plus(Dispatchers.getIO());
        // Eagerly starts collecting now, even with no subscribers.
        this.prefs = FlowKt.stateIn(new IconFlow(2, dataStorePrefs.getScope(), this), this, SharingStarted.Companion.getEagerly(), new PreventStdPrefs(this.defaultRefreshRate, false));
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.scope;
    }
}
