package app.flow

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.Preferences
import app.prefs.FeatureKeys
import app.battery.FoldStateMonitor
import app.prefs.PreventStdPrefs
import app.prefs.PrefsKeys
import app.prefs.PrefsRepository
import app.prefs2.PrefKeys as KeepRrmKeys
import app.prefs.ForceResizeController
import app.prefs.TweakPrefs
import app.battery2.DeviceFlags
import app.prefs.AppPrefs
import app.prefs.AsoSettingsRepository
import app.prefs.AutoSensorsOffPrefs
import app.prefs.AutoSensorsRepository
import app.prefs.DarkModeOption
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/** Thrown by a collector to stop collecting early; [owner] is the collector that threw it. */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}

/**
 * Collector used by IconFlow and the start-up task; [code] picks what is done with each value.
 * Codes without a mapping of their own forward non-null values unchanged.
 */
class DispatchCollector(
    val code: Int,
    val next: FlowCollector<Any?>?,
    val owner: Any?,
    val scope: CoroutineScope? = null
) : FlowCollector<Any?> {

    constructor(owner: Any?, next: FlowCollector<Any?>, code: Int) : this(code, next, owner)

    constructor(code: Int, app: GmhApp, scope: CoroutineScope) : this(code, null, app, scope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (code) {
            // Auto sensors-off settings: on only for pro users on Android 10 to 12 with "aso" set.
            3 -> {
                val prefs = value as Preferences
                val isPro = ((owner as AutoSensorsRepository).context as GmhApp).isPro()
                next!!.emit(
                    AutoSensorsOffPrefs(
                        isPro,
                        isPro && DeviceFlags.isAndroid11Or12 && prefs[AsoSettingsRepository.asoKey] == true,
                        prefs[AsoSettingsRepository.asoIocKey] != false,
                        prefs[AsoSettingsRepository.sonKey]
                    )
                )
            }
            // The refresh-rate mode repository (PrefsRepository.prefs): the stored mode, the cover screen's while
            // folded (the keys ApplyRefreshKeyCoroutine writes), and the stored keep_rrm_rp flag (PreferenceWriter 13).
            4 -> {
                val prefs = value as Preferences
                val mode = prefs[if (FoldStateMonitor.foldedState.value) PrefsKeys.fallbackPrefs else PrefsKeys.rrmPrefs]
                next!!.emit(PreventStdPrefs(mode ?: (owner as PrefsRepository).defaultRefreshRate, prefs[KeepRrmKeys.KEEP_RRM_RP] == true))
            }
            // Animation-scale settings of the force-resize screen (stored as percentages, 100 when unset).
            6 -> {
                val prefs = value as Preferences
                val isPro = ((owner as ForceResizeController).context as GmhApp).isPro()
                next!!.emit(
                    TweakPrefs(
                        isPro && prefs[FeatureKeys.animodOn] == true,
                        prefs[ForceResizeController.FORCE_RESIZE_KEY] == true,
                        (prefs[FeatureKeys.animodAd] as Float?) ?: 100f,
                        (prefs[FeatureKeys.animodWts] as Float?) ?: 100f,
                        (prefs[FeatureKeys.animodAts] as Float?) ?: 100f,
                        false,
                        false
                    )
                )
            }
            // Collects while the owner's predicate holds, then aborts the collection.
            8 -> {
                val keepGoing = (owner as suspend (Any?) -> Any?).invoke(value) == true
                if (!keepGoing) throw AbortFlowException(this)
                next!!.emit(value)
            }
            // App preferences at start-up: applies the chosen night mode.
            14 -> {
                val prefs = value as? AppPrefs ?: return
                AppCompatDelegate.setDefaultNightMode(
                    when (prefs.darkMode) {
                        DarkModeOption.ENABLED -> AppCompatDelegate.MODE_NIGHT_YES
                        DarkModeOption.DISABLED -> AppCompatDelegate.MODE_NIGHT_NO
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                )
            }
            else -> if (value != null) next!!.emit(value)
        }
    }
}
