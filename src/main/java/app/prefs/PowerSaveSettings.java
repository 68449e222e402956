/*
 * Exposes the power-saving settings as a flow and writes their on/off value. The flow combines the
 * store's scope flow with GmhService.activeFlow through HzInputState kind 0, which builds
 * AutoPsmPrefs, and distinctUntilChanged drops a value equal to the one before it. setPowerSaving
 * writes nothing unless the app reports pro.
 */
package app.prefs;

import android.content.Context;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.application.service.gmhservice.GmhService;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PowerSaveSettings {
    public final Context context;
    public final data.ScopedProducer dataStore;
    public final Flow settingsFlow;
    /**
     * These strings are the names the values are stored under; changing one leaves existing values
     * behind under the old name.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> psmOffOnStart = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("psm_off_on_start");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> autoPsmIoc = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("auto_psm_ioc");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> gpsModeActive = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("gps_mode_actived");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> qdzPsm = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("qdz_psm");
    /**
     * Same key object as PrefKeys.AUTO_PSM, which HzInputState kind 0 reads for the autoPsm field.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ENABLED = app.prefs2.PrefKeys.AUTO_PSM;

    public PowerSaveSettings(data.ScopedProducer dataStore, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        this.context = context;
        this.settingsFlow = FlowKt.distinctUntilChanged(FlowKt.combine(dataStore.getScope(), GmhService.activeFlow, new HzInputState(0, null, this)));
    }

    public final Object setPowerSaving(final boolean newValue, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        // The context is cast to GmhApp, so it has to be one; for a non-pro app the call returns
        // at once without writing.
        if (!((GmhApp) this.context).isPro()) {
            return Unit.INSTANCE;
        }
        Object edit = PrefsEdit.edit(this.dataStore, new PreferenceWriter(newValue, null, 4), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends until the edit resumes it; any
        // other result is reported as Unit.
        return edit == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }
}
