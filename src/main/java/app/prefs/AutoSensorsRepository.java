/*
 * Works like AsoSettingsRepository. settingsFlow is IconFlow variant 1 over the datastore scope,
 * with repeated equal values dropped, and saveState writes through PreferenceWriter case 22 only
 * for pro users.
 */
package app.prefs;

import android.content.Context;

import app.flow.IconFlow;
import com.brabetra.gmh.application.GmhApp;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AutoSensorsRepository {

    public final Context context;

    public final data.ScopedProducer dataStore;

    public final Flow settingsFlow;
    public AutoSensorsRepository(Context context, data.ScopedProducer dataStore) {
        // context is not checked, yet saveState casts it to GmhApp, so it must be that application
        // object.
        Intrinsics.checkNotNullParameter(dataStore, "dataStore"); 
        this.context = context;
        this.dataStore = dataStore;
        this.settingsFlow = FlowKt.distinctUntilChanged(
                new IconFlow(1,dataStore.getScope(), this)
        );
    }
    public final Object saveState(final boolean isOn, SuspendLambda continuation) {
        if (!((GmhApp) this.context).isPro()) {
            return Unit.INSTANCE;
        }
        Object result = PrefsEdit.edit(this.dataStore, new PreferenceWriter(isOn, null, 22), continuation);
        // A suspended edit returns COROUTINE_SUSPENDED; otherwise the result is Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
