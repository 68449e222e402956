/*
 * Injects dependencies into one of six activity types once that activity's context becomes
 * available. The constructor stores an activity together with an integer kind. onContextAvailable
 * switches on kind, casts the stored activity to the matching class, reads its
 * generatedComponent() and casts it through a per-screen component interface to AppComponent. It
 * then assigns provider results to the activity's fields. The activity's own injected flag is the
 * only state shared across calls, and the fields stay unset until this callback runs for the
 * matching kind.
 */
package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import telvatec.KeepModeComponent;
import telvatec.KmsAdapter;

import app.battery2.RefreshRateController;

import com.brabetra.gmh.ui.kms.KeepModeActivity;
import com.brabetra.gmh.ui.main.MainActivity;
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;
import com.brabetra.gmh.ui.perapp.PerAppActivity;
import com.brabetra.gmh.ui.prefs.AppPreferenceActivity;
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity;

import app.startup.AppComponent;

import app.language.LanguageAdapter;

import languageui.LanguageComponent;

import mainui.MainComponent;

import netspeedui.NetSpeedComponent;

import perappui.PerAppComponent;

import app.prefs.SettingsController;

import prefsui.PrefsComponent;

/**
 * Fills an activity's fields from its generated component. kind picks the activity type and must
 * match the runtime class of activity, or the cast throws ClassCastException.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Maps 0 to KeepModeActivity, 1 to MainActivity, 2 to NetSpeedActivity, 3 to PerAppActivity
     * and 4 to AppPreferenceActivity; for example 5 or -1 both select LanguageActivity.
     */
    public final int kind;
    /**
     * Held with the base type, so the concrete class is only checked by the cast inside the
     * callback, not when the injector is built.
     */
    public final AppCompatActivity activity;

    /**
     * Takes the activity first and the kind second, and checks neither, so a wrong kind fails
     * later, at the callback, rather than here.
     */
    public ActivityInjector(AppCompatActivity activityHost, int i) {
        this.kind = i;
        this.activity = activityHost;
    }

    @Override
    public final void onContextAvailable(Context callback) {
        // Kinds 0 to 4 are listed; any other value, negative ones included, is treated as a
        // LanguageActivity.
        switch (this.kind) {
            case 0:
                KeepModeActivity keepModeActivity = (KeepModeActivity)this.activity;
                // The injected flag makes repeat calls do nothing, so providers are resolved once
                // per activity instance. The flag is set before they run, so an exception from a
                // provider is not retried on a later call.
                if(!keepModeActivity.injected) {
                    keepModeActivity.injected = true;
                    // The component object must satisfy both casts, the screen-specific interface
                    // and AppComponent, or a ClassCastException is thrown after injected is
                    // already true.
                    AppComponent keepModeComponent = (AppComponent)((KeepModeComponent)keepModeActivity.generatedComponent());
                    // Providers are reached through appModule on the component, and each get()
                    // result is cast to the field's type.
                    keepModeActivity.settingsState = (SettingsController)keepModeComponent.appModule.settingsProvider.get();
                    keepModeActivity.ratesSettings = (RefreshRateController)keepModeComponent.appModule.rateControllerProvider.get();
                    // Each keep-mode activity gets its own adapter; kind 0 binds KmsContent pages.
                    keepModeActivity.vpAdapter = new KmsAdapter(0);
                }

                // Every branch returns, so there is no fall-through from one activity kind into
                // the next.
                return;

            case 1:
                MainActivity mainActivity = (MainActivity)this.activity;
                if(!mainActivity.injected) {
                    mainActivity.injected = true;
                    AppComponent mainComponent = (AppComponent)((MainComponent)mainActivity.generatedComponent());
                    // MainActivity names these fields settings and rateController, unlike the
                    // settingsState and ratesSettings used by the other branches, so renames must
                    // be made per branch.
                    mainActivity.settings = (SettingsController)mainComponent.appModule.settingsProvider.get();
                    mainActivity.rateController = (RefreshRateController)mainComponent.appModule.rateControllerProvider.get();
                }

                return;

            case 2:
                NetSpeedActivity netSpeedActivity = (NetSpeedActivity)this.activity;
                if(!netSpeedActivity.injected) {
                    netSpeedActivity.injected = true;
                    AppComponent netSpeedComponent = (AppComponent)((NetSpeedComponent)netSpeedActivity.generatedComponent());
                    netSpeedActivity.settingsState = (SettingsController)netSpeedComponent.appModule.settingsProvider.get();
                    netSpeedActivity.ratesSettings = (RefreshRateController)netSpeedComponent.appModule.rateControllerProvider.get();
                }

                return;

            case 3:
                PerAppActivity perAppActivity = (PerAppActivity)this.activity;
                if(!perAppActivity.injected) {
                    perAppActivity.injected = true;
                    AppComponent perAppComponent = (AppComponent)((PerAppComponent)perAppActivity.generatedComponent());
                    perAppActivity.settingsState = (SettingsController)perAppComponent.appModule.settingsProvider.get();
                    perAppActivity.ratesSettings = (RefreshRateController)perAppComponent.appModule.rateControllerProvider.get();
                }

                return;

            case 4:
                AppPreferenceActivity preferenceActivity = (AppPreferenceActivity)this.activity;
                if(!preferenceActivity.injected) {
                    preferenceActivity.injected = true;
                    AppComponent prefsComponent = (AppComponent)((PrefsComponent)preferenceActivity.generatedComponent());
                    preferenceActivity.settingsState = (SettingsController)prefsComponent.appModule.settingsProvider.get();
                    preferenceActivity.ratesSettings = (RefreshRateController)prefsComponent.appModule.rateControllerProvider.get();
                }

                return;

            default:
                // The cast here is the only check for unlisted kinds; a kind outside 0 to 4 paired
                // with a non-language activity throws.
                LanguageActivity languageActivity = (LanguageActivity)this.activity;
                if(!languageActivity.injected) {
                    languageActivity.injected = true;
                    // The language screen receives only its adapter, with no settings or rate
                    // controller.
                    languageActivity.recyclerAdapter = (LanguageAdapter)((AppComponent)((LanguageComponent)languageActivity.generatedComponent())).networkProvider.get();
                }

                return;
        }
    }
}
