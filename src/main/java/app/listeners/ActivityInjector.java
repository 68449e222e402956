/*
 * Gives each activity a listener that, when the activity's context becomes available, takes
 * objects from that activity's Hilt component and stores them in the activity's fields. The
 * constructor pairs the activity with an integer kind. onContextAvailable switches on that kind,
 * casts the target to the matching activity class and assigns only the fields that class takes.
 * Kind 21 sets up the AppCompat delegate instead. Every other branch runs at most once per
 * injector, guarded by the done flag, which is set before any lookup.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;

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

import app.startup.AppComponent;
import app.ui.holder.DozeHistoryAdapter;
import app.ui.holder.DozeWhiteListAdapter;
import app.flow.DevProfilesHolder;
import app.prefs.DataStorePrefs;
import app.prefs.SettingsController;
import app.qstile.reorder.ReorderController;
import app.config2.HzStateStore;
import app.battery2.BatteryMonitor;
import app.battery.RefreshRateController;
import app.battery2.BatteryProtection;
import app.battery2.SensorManagerHolder;

/**
 * Fills in the dependencies of an activity the first time its context becomes available;
 * {@code kind} selects which activity {@code target} is.
 */
public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * Selects the branch in onContextAvailable. Values 0 to 28 match the cases, and any other
     * value falls to the default branch, which treats the target as an HzMntrActivity. A kind that
     * doesn't match the target's class fails with ClassCastException at that branch's cast.
     */
    public final int kind;
    /**
     * The activity being filled in. It must also implement GeneratedComponentManager whenever the
     * chosen branch calls component().
     */
    public final androidx.appcompat.app.AppCompatActivity target;


    /** Per-activity once-only flag: each activity registers its own injector. */
    private boolean done;

    /**
     * Nothing checks here that kind fits target, so a mismatch only surfaces when the listener
     * fires.
     */
    public ActivityInjector(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 17's branch assigns no field; it only sets done and obtains the component.
     */
    public static ActivityInjector animodActivity(AniModActivity activity) {
        return new ActivityInjector(activity, 17);
    }

    /**
     * Kind 18's branch likewise sets done, obtains the component and assigns no field.
     */
    public static ActivityInjector aodhzActivity(AodHzActivity activity) {
        return new ActivityInjector(activity, 18);
    }

    /**
     * Casts the target to Hilt's GeneratedComponentManager and its component to AppComponent. A
     * target that isn't such a manager throws ClassCastException here, after done is already true,
     * so a later call won't retry.
     */
    private AppComponent component() {
        return (AppComponent) ((GeneratedComponentManager<?>) target).generatedComponent();
    }

    @Override
    public final void onContextAvailable(Context callback) {
        // Every branch casts target before it checks done, so a kind that doesn't match the
        // activity throws on repeat calls too.
        switch (kind) {
            case 0 -> {
                ActivityConfigQuickDoze t = (ActivityConfigQuickDoze) target;
                // done is this injector's own flag; each activity registers its own injector.
                if (!done) {
                    // Because done is set before the lookup, an exception from component() still
                    // leaves the injector marked as finished.
                    done = true;
                    // appPrefsHelper is a method on the component itself, unlike the appModule
                    // providers used in other branches.
                    t.sp = component().appPrefsHelper();
                }
                return;
            }
            case 1 -> {
                ActivityConfigSetAdpHz t = (ActivityConfigSetAdpHz) target;
                if (!done) {
                    done = true;
                    // Fetching the component once into cmp means all three values below come from
                    // the same component.
                    AppComponent cmp = component();

                    // Each provider result is cast to the field's type, so a provider that yields
                    // another type throws ClassCastException at this line.
                    t.supportedHzProvider = (DevProfilesHolder) cmp.appModule.devProfilesHolderProvider.get();
                    t.hzConfig = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.sp = cmp.appPrefsHelper();
                }
                return;
            }
            case 2 -> {
                ActivityConfigSetAutoSync t = (ActivityConfigSetAutoSync) target;
                // No field is set in this branch or in the other branches that end in getClass().
                // Beyond setting the flag, their only effect is creating the activity's component.
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 3 -> {
                ActivityConfigSetHiHz t = (ActivityConfigSetHiHz) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    t.supportedHzProvider = (DevProfilesHolder) cmp.appModule.devProfilesHolderProvider.get();
                    t.hzSettingsProvider = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    // The screen reads the same controller under a second name (hzConfig).
                    t.hzConfig = t.hzSettingsProvider;
                    t.sp = cmp.appPrefsHelper();
                }
                return;
            }
            case 4 -> {
                ActivityConfigSetHzMonitor t = (ActivityConfigSetHzMonitor) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 5 -> {
                ActivityConfigSetKeepSmooth t = (ActivityConfigSetKeepSmooth) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    t.sp = cmp.appPrefsHelper();
                }
                return;
            }
            case 6 -> {
                ActivityConfigSetMaster t = (ActivityConfigSetMaster) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 7 -> {
                ActivityConfigSetNetSpeed t = (ActivityConfigSetNetSpeed) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 8 -> {
                ActivityConfigSetPerApp t = (ActivityConfigSetPerApp) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    t.sp = cmp.appPrefsHelper();
                }
                return;
            }
            case 9 -> {
                ActivityConfigSetMiraFen t = (ActivityConfigSetMiraFen) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    // This is the same batteryProtectionProvider that kind 16 passes to
                    // MiraFenActivity.
                    t.batterySettings = (BatteryProtection) cmp.appModule.batteryProtectionProvider.get();
                    t.sp = cmp.appPrefsHelper();
                }
                return;
            }
            case 10 -> {
                ActivityConfigSetReso t = (ActivityConfigSetReso) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    // Unlike most config screens here, this one receives no sp helper, only the
                    // DataStorePrefs value.
                    t.resoSettings = (DataStorePrefs) cmp.appModule.dataStorePrefsProvider.get();
                }
                return;
            }
            case 11 -> {
                ActivityConfigSetRrm t = (ActivityConfigSetRrm) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    t.sp = cmp.appPrefsHelper();
                }
                return;
            }
            case 12 -> {
                ActivityConfigSetSensorOff t = (ActivityConfigSetSensorOff) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    // The holder is built directly from the application context rather than taken
                    // from the component, so it keeps no reference to the activity itself. The
                    // component is still obtained just above, as in the other branches.
                    t.prefs = new SensorManagerHolder(target.getApplicationContext());
                }
                return;
            }
            case 13 -> {
                ShortcutsActivity t = (ShortcutsActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    // cacheProvider, like contextProvider and fileProvider further down, is read
                    // from the component itself rather than from appModule.
                    t.adapter = (ReorderController) cmp.cacheProvider.get();
                }
                return;
            }
            case 14 -> {
                AboutActivity t = (AboutActivity) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 15 -> {
                OSLActivity t = (OSLActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();
                }
                return;
            }
            case 16 -> {
                MiraFenActivity t = (MiraFenActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    // This goes through the setter rather than a field write. It runs before
                    // batteryStatusProvider is assigned, so the setter cannot see that field's
                    // injected value.
                    t.setSettingsStore((BatteryProtection) cmp.appModule.batteryProtectionProvider.get());
                    t.batteryStatusProvider = (BatteryMonitor) cmp.appModule.batteryMonitorProvider.get();
                }
                return;
            }
            case 17 -> {
                AniModActivity t = (AniModActivity) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 18 -> {
                AodHzActivity t = (AodHzActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                }
                return;
            }
            case 19 -> {
                AutoSyncActivity t = (AutoSyncActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                }
                return;
            }
            case 20 -> {
                AutoPsmActivity t = (AutoPsmActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                }
                return;
            }
            case 21 -> {
                // Sets the delegate as the inflater's factory when none is set, then hands over the saved "androidx:appcompat" state.
                androidx.appcompat.app.AppCompatActivity t = target;
                // This branch has no done guard, so it runs on every onContextAvailable call for
                // kind 21. It casts to no subclass, so any AppCompatActivity works here.
                androidx.appcompat.app.AppCompatDelegate delegate = t.getDelegate();
                // installViewFactory sets the delegate as the inflater's factory only when none is set.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null when nothing was saved, as on a first
                // launch. It also removes the entry, so a repeat call passes null to onCreate.
                delegate.onCreate(t.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));

                return;
            }
            case 22 -> {
                DozeHistoryActivity t = (DozeHistoryActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    t.dozeHistoryAdapter = (DozeHistoryAdapter) cmp.contextProvider.get();
                }
                return;
            }
            case 23 -> {
                DozeModeActivity t = (DozeModeActivity) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 24 -> {
                DozeWhiteActivity t = (DozeWhiteActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    t.adapter = (DozeWhiteListAdapter) cmp.fileProvider.get();
                }
                return;
            }
            case 25 -> {
                ResolutionQsActivity t = (ResolutionQsActivity) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 26 -> {
                ResolutionSwitcherActivity t = (ResolutionSwitcherActivity) target;
                if (!done) {
                    done = true;
                    component();
                }
                return;
            }
            case 27 -> {
                AutOSensorsOffActivity t = (AutOSensorsOffActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                }
                return;
            }
            case 28 -> {
                BrimeNoActivity t = (BrimeNoActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    // The four provider lookups and the derived field below all use the single cmp
                    // fetched above.
                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                    t.settingsHelper = (HzStateStore) cmp.appModule.hzStateStoreProvider.get();
                    // settingsState is the same SettingsController instance as settingsController,
                    // which is why it is assigned only after that field is filled.
                    t.settingsState = t.settingsController;
                    // Only the settings field of the RefreshRateSettings object is kept; the
                    // object from refreshRateApplierProvider is not stored itself.
                    t.ratesSettings = ((app.battery2.RefreshRateSettings) cmp.appModule.refreshRateApplierProvider.get()).settings;
                }
                return;
            }

            default -> {
                // Any kind outside 0 to 28 lands here, so HzMntrActivity uses such a kind. Any
                // other activity passed with such a kind fails at this cast.
                HzMntrActivity t = (HzMntrActivity) target;
                if (!done) {
                    done = true;
                    AppComponent cmp = component();

                    // Uses the same two providers as kind 28, without the HzStateStore,
                    // settingsState or ratesSettings fields.
                    t.settingsController = (SettingsController) cmp.appModule.settingsControllerProvider.get();
                    t.refreshRateController = (RefreshRateController) cmp.appModule.refreshRateControllerProvider.get();
                }
            }

        }
    }
}
