/*
 * Holds the keys that PrefsLoadLambda case 0 reads, and turns the datastore into a flow of
 * AutoSensorsOffPrefs. saveState writes through PrefsEdit only when the app reports pro status, so
 * for other users a write is skipped without notice.
 */
package app.prefs;

import android.content.Context;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.application.service.gmhservice.GmhService;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AsoSettingsRepository {

    public static final androidx.datastore.preferences.core.Preferences.Key<String> sonKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("son_k");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> asoKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("aso");
    /**
     * ENABLED is the same object as asoKey, so both name the "aso" entry.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ENABLED = asoKey;
    /** The charge-protection switch the protect tile flips. */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ACTIVE = MiraFenKeys.miraFenOn;
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> asoIocKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("aso_ioc");
    public final Context context;
    public final data.ScopedProducer dataStore;
    /**
     * distinctUntilChanged relies on AutoSensorsOffPrefs.equals, so a new snapshot whose four
     * fields all match the last one emits nothing.
     */
    public final Flow settingsFlow;

    public AsoSettingsRepository(Context context, data.ScopedProducer dataStore, MainController customRepo) {
        // context is not checked here, but saveState and PrefsLoadLambda cast it to GmhApp, so it
        // must be that application object.
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(customRepo, "customRepo");
        this.dataStore = dataStore;
        this.context = context;
        // For case 0, GmhService.stateFlow feeds primaryOn and customRepo.masterEnabled feeds
        // secondaryOn. Swapping the two arguments swaps those flags.
        this.settingsFlow = FlowKt.distinctUntilChanged(FlowKt.combine(dataStore.getScope(), GmhService.stateFlow, customRepo.masterEnabled, new PrefsLoadLambda(0, null, this)));
    }
    

    public final Object saveState(final boolean isOn, SuspendLambda continuation) {
        if (!((GmhApp) this.context).isPro()) {
            return Unit.INSTANCE;
        }
        Object result = PrefsEdit.edit(this.dataStore, new PreferenceWriter(isOn, null, 7), continuation);
        // COROUTINE_SUSPENDED is passed up so the caller suspends; any finished result is reported
        // as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
    


}
