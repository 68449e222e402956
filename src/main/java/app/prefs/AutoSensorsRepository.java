package app.prefs;

import android.content.Context;

import app.flow.IconFlow;
import com.brabetra.gmh.application.GmhApp;
import ge.CoroutineSingletons;
import he.SuspendLambda;
import kotlin.Unit;
import qe.Intrinsics;

public final class AutoSensorsRepository {

    public final Context context;

    public final j1.f_2 dataStore;

    public final nh.g_2 settingsFlow;
    public AutoSensorsRepository(Context context, j1.f_2 dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore"); 
        this.context = context;
        this.dataStore = dataStore;
        this.settingsFlow = nh.o0_2.i(
                new IconFlow(1,dataStore.b(), this)
        );
    }
    public final Object saveState(final boolean isOn, SuspendLambda continuation) {
        // Without pro, nothing is written and Unit is returned.
        if (!((GmhApp) this.context).isPro()) {
            return Unit.INSTANCE;
        }
        Object result = v.a_2.j(this.dataStore, new PreferenceWriter(isOn, null, 22), continuation);
        // COROUTINE_SUSPENDED is passed up so the caller suspends. Any other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
