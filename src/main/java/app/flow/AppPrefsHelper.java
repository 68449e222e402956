/*
 * Reads two settings questions from a DataStore. isAppActive returns false at once when the
 * application object reports it is not pro. Otherwise it suspends until it gets the first value of
 * the store's data mapped through IndexedFlow with index 8. isDevModeBlocking runs an
 * ActionCoroutine of kind 6 through Blocking.run and returns its result as a boolean.
 */
package app.flow;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.listeners.ActionCoroutine;

import app.rates.IndexedFlow;

import com.brabetra.gmh.application.GmhApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

public final class AppPrefsHelper {
    /**
     * Must be the GmhApp application object, because isAppActive casts it.
     */
    public final Context appEnabled;
    public final DataStore prefsDataStore;

    public AppPrefsHelper(Context context, DataStore dataStore, int dataStore$idx) {
        // The index only selects which parameter name is reported on a null store
        switch (dataStore$idx) {
            case 1:
                Intrinsics.checkNotNullParameter(dataStore, "prefsDataStore");
                this.appEnabled = context;
                this.prefsDataStore = dataStore;
                break;
            default:
                Intrinsics.checkNotNullParameter(dataStore, "dataStore");
                this.appEnabled = context;
                this.prefsDataStore = dataStore;
                break;
        }
    }

    public Object isAppActive(ContinuationImpl baseContinuationImpl) {
        if (!((GmhApp) this.appEnabled).isPro()) {
            return Boolean.FALSE;
        }
        Flow data = this.prefsDataStore.getData();
        return FlowKt.first(new IndexedFlow(data, 8), baseContinuationImpl);
    }

    /**
     * Blocks the calling thread until the coroutine ends. A null result would throw when unboxed
     * to boolean.
     */
    public boolean isDevModeBlocking() {
        ActionCoroutine action = new ActionCoroutine(6, null, this);
        return (boolean) app.battery.Blocking.run(action);
    }
}
