package app.listeners;

import android.view.LayoutInflater;

import app.util.i1_2;

import com.brabetra.gmh.application.appactions.tasker.ActivityConfigQuickDoze;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetAdpHz;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetAutoSync;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetHiHz;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetHzMonitor;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetKeepSmooth;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMaster;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetNetSpeed;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetPerApp;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetReso;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetRrm;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetSensorOff;
import com.brabetra.gmh.ui.about.AboutActivity;
import com.brabetra.gmh.ui.about.OSLActivity;
import com.brabetra.gmh.ui.animod.AniModActivity;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.autosync.AutoSyncActivity;
import com.brabetra.gmh.ui.dozemod.DozeHistoryActivity;
import com.brabetra.gmh.ui.dozemod.DozeModeActivity;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.psmso.AutoPsmActivity;
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity;

import actions.AboutProvider;
import actions.OslProvider;
import app.animod.AniModProvider;
import app.aodhz.AodHzProvider;
import app.ui.autopsm.AutoPsmProvider;
import app.ui.autosync.AutoSyncProvider;
import app.startup.AppComponent;
import app.doze2.DozeHistoryProvider2;
import app.doze2.DozeModeProvider2;
import app.doze2.DozeWhiteProvider2;
import app.ui.holder.DozeHistoryAdapter;
import app.ui.holder.DozeWhiteListAdapter;
import app.flow.DevProfilesHolder;
import app.brimeno.BrimeNoProvider2;
import app.qstile2.HzMntrProvider;
import app.prefs.DataStorePrefs;
import app.prefs.SettingsController;
import app.mirafen.MiraFenProvider;
import app.qstile.ResolutionQsProvider;
import app.resolution.ui.ResolutionSwitcherProvider;
import app.settings.SensorsOffProvider;
import app.qstile.reorder.ReorderController;
import app.profiles.ShortcutsProvider;
import app.config2.HzStateStore;
import app.battery2.BatteryMonitor;
import app.battery2.BatteryProtection;
import app.battery2.RefreshRateController;
import app.battery2.SensorManagerHolder;

/**
 * Fills in the dependencies of an activity the first time its context becomes available;
 * {@code kind} selects which activity {@code target} is.
 */
public final class ActivityInjector implements d.b_2 {

    /**
     * Selects the branch in a(): 0 to 28 each name one activity class. Any other value, negative
     * included, is handled as HzMntrActivity.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the cast in a() throws
     * ClassCastException. Only case 21 works with any value of this type.
     */
    public final androidx.appcompat.app.AppCompatActivity target;


    public ActivityInjector(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * May run more than once per activity. So every branch but case 21 checks a per-activity flag
     * and injects only once. The flag is set before the fields are filled, so if a provider
     * throws, the flag stays set and a later call does not retry. The callback argument is never
     * read.
     */
    @Override
    public final void a(c.p_2 callback) {
        switch (kind) {
            case 0 -> {
                ActivityConfigQuickDoze t = (ActivityConfigQuickDoze) target;
                // Flag names differ between activities (injected, componentInjected, initialized,
                // started). A new case must test and set the field of its own class.
                if (!t.injected) {
                    t.injected = true;
                    t.preferences = ((AppComponent) (QuickDozeProvider) t.generatedComponent()).createCacheManager();
                }
                return;
            }
            case 1 -> {
                ActivityConfigSetAdpHz t = (ActivityConfigSetAdpHz) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((AppComponentHolder) t.generatedComponent());

                    t.supportedHzProvider = (DevProfilesHolder) cmp.appModule.devProfilesHolderProvider.get();
                    t.hzConfig = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.cacheManager = cmp.createCacheManager();
                }
                return;
            }
            case 2 -> {
                ActivityConfigSetAutoSync t = (ActivityConfigSetAutoSync) target;
                // No field is set in this branch or in the other branches that end in getClass().
                // Beyond setting the flag, their only effect is the cast of the component, which
                // throws ClassCastException if it does not implement that interface.
                if (!t.injected) {
                    t.injected = true;
                    ((DeviceFlags) t.generatedComponent()).getClass();
                }
                return;
            }
            case 3 -> {
                ActivityConfigSetHiHz t = (ActivityConfigSetHiHz) target;
                if (!t.componentInjected) {
                    t.componentInjected = true;
                    AppComponent cmp = (AppComponent) ((AppComponentHolder2) t.generatedComponent());

                    t.supportedHzProvider = (DevProfilesHolder) cmp.appModule.devProfilesHolderProvider.get();
                    t.hzSettingsProvider = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.cacheManager = cmp.createCacheManager();
                }
                return;
            }
            case 4 -> {
                ActivityConfigSetHzMonitor t = (ActivityConfigSetHzMonitor) target;
                if (!t.componentInjected) {
                    t.componentInjected = true;
                    ((HzMonitorProvider) t.generatedComponent()).getClass();
                }
                return;
            }
            case 5 -> {
                ActivityConfigSetKeepSmooth t = (ActivityConfigSetKeepSmooth) target;
                if (!t.componentInjected) {
                    t.componentInjected = true;
                    AppComponent cmp = (AppComponent) ((KeepSmoothProvider) t.generatedComponent());

                    t.prefs = cmp.createCacheManager();
                }
                return;
            }
            case 6 -> {
                ActivityConfigSetMaster t = (ActivityConfigSetMaster) target;
                if (!t.componentInjected) {
                    t.componentInjected = true;
                    ((MasterProvider) t.generatedComponent()).getClass();
                }
                return;
            }
            case 7 -> {
                ActivityConfigSetNetSpeed t = (ActivityConfigSetNetSpeed) target;
                if (!t.injected) {
                    t.injected = true;
                    ((NetSpeedProvider) t.generatedComponent()).getClass();
                }
                return;
            }
            case 8 -> {
                ActivityConfigSetPerApp t = (ActivityConfigSetPerApp) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((PerAppProvider) t.generatedComponent());

                    t.perAppSettings = cmp.createCacheManager();
                }
                return;
            }
            case 9 -> {
                ActivityConfigSetMiraFen t = (ActivityConfigSetMiraFen) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((ContextHolder) t.generatedComponent());

                    t.batterySettings = (BatteryProtection) cmp.appModule.batteryProtectionProvider.get();
                    t.perAppSettings = cmp.createCacheManager();
                }
                return;
            }
            case 10 -> {
                ActivityConfigSetReso t = (ActivityConfigSetReso) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((ResoProvider) t.generatedComponent());

                    t.resoSettings = (DataStorePrefs) cmp.appModule.dataStorePrefsProvider.get();
                }
                return;
            }
            case 11 -> {
                ActivityConfigSetRrm t = (ActivityConfigSetRrm) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((RrmProvider) t.generatedComponent());

                    t.prefs = cmp.createCacheManager();
                }
                return;
            }
            case 12 -> {
                ActivityConfigSetSensorOff t = (ActivityConfigSetSensorOff) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((CoroutineHelper) t.generatedComponent());

                    // Built here rather than taken from a provider, so each injection makes its
                    // own instance around the module's context.
                    t.prefs = new SensorManagerHolder(cmp.appModule.contextHolder.context);
                }
                return;
            }
            case 13 -> {
                ShortcutsActivity t = (ShortcutsActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((ShortcutsProvider) t.generatedComponent());

                    // Taken from the component's own provider, not from appModule as in the other
                    // branches. Cases 22 and 24 do the same.
                    t.shortcutAdapter = (ReorderController) cmp.reorderControllerProvider.get();
                }
                return;
            }
            case 14 -> {
                AboutActivity t = (AboutActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    ((AboutProvider) t.generatedComponent()).getClass();
                }
                return;
            }
            case 15 -> {
                OSLActivity t = (OSLActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((OslProvider) t.generatedComponent());

                    // Built here like the SensorManagerHolder in case 12, so each injection
                    // creates a new one.
                    t.contentState = new i1_2(8, cmp.appModule.contextHolder.context, false);
                }
                return;
            }
            case 16 -> {
                MiraFenActivity t = (MiraFenActivity) target;
                if (!t.initialized) {
                    t.initialized = true;
                    AppComponent cmp = (AppComponent) ((MiraFenProvider) t.generatedComponent());

                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                    t.settingsStore = (BatteryProtection) cmp.appModule.batteryProtectionProvider.get();
                    t.batteryMonitor = (BatteryMonitor) cmp.appModule.batteryMonitorProvider.get();
                }
                return;
            }
            case 17 -> {
                AniModActivity t = (AniModActivity) target;
                if (!t.initialized) {
                    t.initialized = true;
                    ((AniModProvider) t.generatedComponent()).getClass();
                }
                return;
            }
            case 18 -> {
                AodHzActivity t = (AodHzActivity) target;
                if (!t.initialized) {
                    t.initialized = true;
                    AppComponent cmp = (AppComponent) ((AodHzProvider) t.generatedComponent());

                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                }
                return;
            }
            case 19 -> {
                AutoSyncActivity t = (AutoSyncActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((AutoSyncProvider) t.generatedComponent());

                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                }
                return;
            }
            case 20 -> {
                AutoPsmActivity t = (AutoPsmActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((AutoPsmProvider) t.generatedComponent());

                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                }
                return;
            }
            case 21 -> {
                // Sets the delegate as the inflater's factory when none is set, then hands over the saved "androidx:appcompat" state.
                androidx.appcompat.app.AppCompatActivity t = target;
                // This branch has no flag, so every call repeats the factory check and the
                // saved-state hand-over.
                j.q_2 fragmentManagerHost = t.q();
                // q() must return a j.a0_2 here, or the cast throws ClassCastException.
                j.a0_2 fmHost = (j.a0_2) fragmentManagerHost;
                LayoutInflater inflater = LayoutInflater.from(fmHost.s);
                // LayoutInflater takes a factory only once and throws IllegalStateException if one
                // is set again. So an inflater that already has one keeps it.
                if (inflater.getFactory() == null) {
                    inflater.setFactory2(fmHost);
                } else {
                    inflater.getFactory2();
                }
                ((i1_2) t.l.k_2).A0("androidx:appcompat");
                fragmentManagerHost.g();

                return;
            }
            case 22 -> {
                DozeHistoryActivity t = (DozeHistoryActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((DozeHistoryProvider2) t.generatedComponent());

                    t.adapter = (DozeHistoryAdapter) cmp.dozeHistoryAdapterProvider.get();
                }
                return;
            }
            case 23 -> {
                DozeModeActivity t = (DozeModeActivity) target;
                if (!t.initialized) {
                    t.initialized = true;
                    ((DozeModeProvider2) t.generatedComponent()).getClass();
                }
                return;
            }
            case 24 -> {
                DozeWhiteActivity t = (DozeWhiteActivity) target;
                if (!t.started) {
                    t.started = true;
                    AppComponent cmp = (AppComponent) ((DozeWhiteProvider2) t.generatedComponent());

                    t.adapter = (DozeWhiteListAdapter) cmp.dozeWhiteListAdapterProvider.get();
                }
                return;
            }
            case 25 -> {
                ResolutionQsActivity t = (ResolutionQsActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    ((ResolutionQsProvider) t.generatedComponent()).getClass();
                }
                return;
            }
            case 26 -> {
                ResolutionSwitcherActivity t = (ResolutionSwitcherActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    ((ResolutionSwitcherProvider) t.generatedComponent()).getClass();
                }
                return;
            }
            case 27 -> {
                AutOSensorsOffActivity t = (AutOSensorsOffActivity) target;
                if (!t.injected) {
                    t.injected = true;
                    AppComponent cmp = (AppComponent) ((SensorsOffProvider) t.generatedComponent());

                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                    // Built directly, as in case 12, beside the two controllers taken from
                    // providers.
                    t.prefs = new SensorManagerHolder(cmp.appModule.contextHolder.context);
                }
                return;
            }
            case 28 -> {
                BrimeNoActivity t = (BrimeNoActivity) target;
                if (!t.started) {
                    t.started = true;
                    AppComponent cmp = (AppComponent) ((BrimeNoProvider2) t.generatedComponent());

                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                    t.settingsHelper = (HzStateStore) cmp.appModule.hzStateStoreProvider.get();
                }
                return;
            }

            default -> {
                // Reached for every kind not matched above. An out-of-range kind therefore fails
                // here with ClassCastException unless the target is an HzMntrActivity.
                HzMntrActivity t = (HzMntrActivity) target;
                if (!t.initialized) {
                    t.initialized = true;
                    AppComponent cmp = (AppComponent) ((HzMntrProvider) t.generatedComponent());

                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                }
            }

        }
    }
}
