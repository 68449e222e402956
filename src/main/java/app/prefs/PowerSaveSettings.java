package app.prefs;

import android.content.Context;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.application.service.gmhservice.GmhService;

import kotlin.Unit;

public final class PowerSaveSettings {
    public final Context context;
    public final j1.f_2 dataStore;
    public final nh.g_2 settingsFlow;
    public static final m1.e_2 psmOffOnStart = m6.e_2.d("psm_off_on_start");
    public static final m1.e_2 autoPsmIoc = m6.e_2.d("auto_psm_ioc");
    public static final m1.e_2 gpsModeActive = m6.e_2.d("gps_mode_actived");
    public static final m1.e_2 qdzPsm = m6.e_2.d("qdz_psm");

    public PowerSaveSettings(j1.f_2 dataStore, Context context) {
        qe.j_2.f(dataStore, "dataStore");
        this.dataStore = dataStore;
        this.context = context;
        // Combines the stored preferences with GmhService.activeFlow through HzInputState kind 0.
        this.settingsFlow = nh.o0_2.i(new g4.j_2(dataStore.b(), GmhService.activeFlow, new HzInputState(0, null, this)));
    }

    public final Object setPowerSaving(final boolean newValue, he.j_2 continuation) {
        // Non-pro callers get Unit back and nothing is written.
        if (!((GmhApp) this.context).isPro()) {
            return Unit.INSTANCE;
        }
        Object edit = v.a_2.j(this.dataStore, new PreferenceWriter(newValue, null, 4), continuation);
        // Passes the suspension marker through so the caller suspends. Any other result means the
        // write has finished, and Unit is returned.
        return edit == ge.a_2.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }
}
