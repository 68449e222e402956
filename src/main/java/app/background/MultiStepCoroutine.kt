package app.background

import android.widget.Button
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.flowWithLifecycle
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.backup.ChangeType
import app.battery2.AccessibilityServiceToggle
import app.battery2.AppLog
import app.battery2.DeviceFlags
import app.rates.ScreenOffToggleListener
import app.background.PowerSaveScanLoop
import app.ui.fragment.ModsViewModel
import app.ui.fragment.RepoViewModel
import app.widget.BackupInputViewModel
import com.brabetra.gmh.ui._core.PipActivity
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun PowerSaveScanLoop.applyRates() {
        applyRefreshRates()
}

suspend fun FragmentScreenOff.bindScreenOffToggles() {
        delay(1000)
        binding.primarySwitch.setOnCheckedChangedListener(ScreenOffToggleListener(this, 0))
        binding.secondarySwitch.setOnCheckedChangedListener(ScreenOffToggleListener(this, 1))
        // The third switch gets a listener only when isAndroid11Or12 is set; the other switches
        // keep indices 0, 1 and 3 either way.
        if (DeviceFlags.isAndroid11Or12)
            binding.tertiarySwitch.setOnCheckedChangedListener(ScreenOffToggleListener(this, 2))
        binding.quaternarySwitch.setOnCheckedChangedListener(ScreenOffToggleListener(this, 3))
}

suspend fun ConstraintTrackingWorker.awaitWorkerFlags() = ConstraintTrackingWorker.f(this)

suspend fun BackupInputViewModel.resetBackupInput(widgetId: Int) {
        backupInput.update {
            // Only widget id 1 may receive the device's maximum refresh rate; other ids just have
            // widgetId replaced.
            if (widgetId == 1) {
                val maxRate = DeviceFlags.maxRefreshRate
                // Only fill in a refresh rate when none is set yet
                if (it.refresh == null)
                    it.copy(refresh = maxRate, widgetId = widgetId)
                else
                    it.copy(widgetId = widgetId)
            } else {
                it.copy(widgetId = widgetId)
            }
        }
}

suspend fun PipActivity.finishPipAfterDelay() {
        // Cancelling during the 600 ms wait means finishAfterTransition never runs.
        delay(600)
        finishAfterTransition()
}

suspend fun RepoViewModel.toggleRefreshing() {
        refreshing.value = true
        withContext(Dispatchers.IO) {
            settings.rescan { onRescanned() }
        }
        delay(1000)
        refreshing.value = false
}

suspend fun Button.ensureAccessibility() {
        // Cancelling during the one-second wait skips the accessibility service update.
        delay(1000)
        AccessibilityServiceToggle.instance.updateAccessibilityService(
            context.applicationContext,
            enable = false,
            fromBootOrOtherApp = true,
            triggerError = {}
        )
}

suspend fun ModsViewModel.removeMissingWhitelistApps() {
        // The store is cleared before applyDozeMods runs.
        dozeModRepo.dataStore.edit { it.clear() }
        dozeModManager.applyDozeMods(false, true)
        val apps = flow { emit(dozeWhitelistProvider.getApps()) }.first()
        // Only REMOVED package names are logged, joined with "; ". Nothing is logged when the list
        // is empty or logging is off.
        val removed = apps.filter { it.changeType == ChangeType.REMOVED }.map { it.packageName }
        if (removed.isNotEmpty()) {
            if (AppLog.isEnabled()) {
                AppLog.log(removed.joinToString("; ") { it })
            }
        }
}

suspend fun LanguageActivity.observeLanguage() =
        viewModel.langCode.flowWithLifecycle(lifecycle).collectLatest { onLanguageSelected(it) }
