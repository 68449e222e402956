package kms

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.battery2.RefreshRateSettings
import app.prefs.SettingsController
import app.startup.AppComponent
import com.brabetra.gmh.ui.kms.KeepModeActivity
import telvatec.KmsAdapter

/**
 * Injects the keep-mode screen's dependencies from its Hilt component when its context becomes
 * available (kind 0, the only kind). The activity's injected flag makes it run once.
 */
class KeepModeContextListener(private val activity: KeepModeActivity, private val kind: Int) :
    OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        if (activity.injected) return
        activity.injected = true
        val component = activity.generatedComponent() as AppComponent
        activity.settingsState = component.appModule.settingsControllerProvider.get() as SettingsController
        activity.ratesSettings = (component.appModule.refreshRateApplierProvider.get() as RefreshRateSettings).settings
        activity.vpAdapter = KmsAdapter(kind)
    }
}
