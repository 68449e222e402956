/*
 * Runs the flow-transform steps chosen by caseIndex: emitting the result of a suspend function
 * held in owner, switching a profile stream between file-backed and regular sources, and building
 * one HzModUiState from seven combined inputs. invoke casts value to the shape its case expects,
 * so callers must pass a Boolean for case 0 and an array for cases 2 and above. computeState picks
 * every per-screen value through PerAppPref.enabled, optionally measures the display by running a
 * BackgroundTask on the current physical resolution, and then emits a single state.
 */
package app.battery

import app.battery2.DeviceFlags
import app.battery2.RefreshRateModes
import app.flows.CombineTransform
import app.flows.SourceFlow
import app.model.resolution.Resolution
import app.prefs.HzControlPrefs
import app.prefs.PerAppPref
import app.prefs.SmoothnessPrefs
import app.prefs.SettingsController
import app.rates.HzModUiState
import app.rates.RefreshRateViewModel
import app.worker.BackgroundTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

// Flow transform steps; [caseIndex] selects which one runs and what [owner] holds.
class DisplayStateCoroutine(
    private val caseIndex: Int,
    private val owner: Any?
) {

    /** The shape IconFlow kinds 8 and 9 build it in (no continuation). */
    constructor(caseIndex: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, owner: Any?) : this(caseIndex, owner)
    /**
     * Dispatch has no range check: any index other than 0, 1 or 2, such as 3 or -1, reaches
     * computeState. A value or owner of the wrong type fails with ClassCastException rather than
     * being skipped.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> collectProfiles(collector, value as Boolean)
            1 -> collector.emit((owner as suspend (Any?) -> Any?)(value))
            2 -> loadProfiles(collector, value as Array<Any?>)
            else -> computeState(collector, value as Array<Any?>)
        }
    }

    /**
     * owner must be a ProfileSource. emitAll suspends until the combined flow completes or
     * collection is cancelled, so this step forwards every combined profile value rather than just
     * one.
     */
    private suspend fun collectProfiles(collector: FlowCollector<Any?>, useFile: Boolean) {
        val dao = owner as ProfileSource
        val profiles = if (useFile) SourceFlow(1, dao.observeFileProfiles()) else dao.observeProfiles()
        collector.emitAll(combine(SourceFlow(5, useFile), profiles, CombineTransform(3, null, 3)))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadProfiles(collector: FlowCollector<Any?>, args: Array<Any?>) {
        // owner must be a four-argument suspend function. args needs at least four entries, and
        // entries 2 and 3 must be Booleans, while entries 0 and 1 pass through uncast.
        val transform = owner as suspend (Any?, Any?, Boolean, Boolean) -> Any?
        collector.emit(transform(args[0], args[1], args[2] as Boolean, args[3] as Boolean))
    }

    /**
     * args must hold seven entries in this fixed order: modes, adaptive flag, measure flag, Hz
     * prefs, smoothness prefs, per-app prefs and options flag.
     */
    private suspend fun computeState(collector: FlowCollector<Any?>, args: Array<Any?>) {
        val modes = args[0] as RefreshRateModes
        val adaptiveAllowed = args[1] as Boolean
        val measureDisplay = args[2] as Boolean
        val hz = args[3] as HzControlPrefs
        val smooth = args[4] as SmoothnessPrefs
        val prefs = args[5] as PerAppPref
        val optionsEnabled = args[6] as Boolean
        // isLarge decides every later main-or-cover choice; for example, enabled false selects
        // modes.coverScreen and every cover value.
        val isLarge = prefs.enabled
        val rate = if (isLarge) modes.mainScreen else modes.coverScreen
        var highRate = false
        // highRate stays false unless measuring is requested.
        if (measureDisplay) {
            val repo = (owner as RefreshRateViewModel).defaultProfileRepo
            val mode = repo.displayState.display.mode
            val res = Resolution(mode.physicalWidth, mode.physicalHeight, null)
            // runBlocking holds the calling thread until the block returns, and the result must be
            // a Number; a measured 120 gives true, while exactly 60 gives false because the test
            // is strictly greater.
            val hzResult = BackgroundTask(repo, res, null, 24) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
            highRate = (runBlocking(EmptyCoroutineContext, hzResult) as Number).toFloat() > 60.0f
        }
        // keep is true when adaptive mode is allowed or the OneUI 6 flag is set, even if the other
        // is false.
        val keep = adaptiveAllowed || DeviceFlags.isOneUi6OrLater
        // optionsEnabled gates both flags, so false makes smoothOn and perAppOn false whatever the
        // stored preferences say.
        val smoothOn = optionsEnabled && smooth.keepEnabled
        val perAppOn = optionsEnabled && (if (isLarge) prefs.mainEnabled else prefs.coverEnabled)
        // Values for the screen currently in use
        val minHz = if (isLarge) hz.mainMinHz else hz.coverMinHz
        val maxHz = if (isLarge) hz.mainMaxHz else hz.coverMaxHz
        val touchHz = if (isLarge) hz.mainTouchHz else hz.coverTouchHz
        val videoHz = if (isLarge) hz.mainVideoHz else hz.coverVideoHz
        val gameHz = if (isLarge) hz.mainGameHz else hz.coverGameHz
        val scrollHz = if (isLarge) hz.mainScrollHz else hz.coverScrollHz
        val dimHz = if (isLarge) hz.mainDimHz else hz.coverDimHz
        val boostHz = if (isLarge) hz.mainBoostHz else hz.coverBoostHz
        val idleHz = if (isLarge) hz.mainIdleHz else hz.coverIdleHz
        // Arguments are positional: adaptiveAllowed fills two slots, and the Hz values go in the
        // order scroll, game, video, touch, boost, dim, min, max, idle, so reordering them shifts
        // values between fields.
        collector.emit(
            HzModUiState(
                hz.enabled, rate, adaptiveAllowed, DeviceFlags.isOneUi6OrLater, highRate, keep,
                adaptiveAllowed, measureDisplay, hz.adaptiveEnabled,
                scrollHz, gameHz, videoHz, touchHz, boostHz, dimHz, minHz, maxHz, idleHz,
                smoothOn, smooth.keepOnCharge, smooth.keepOnLowBattery, perAppOn, isLarge
            )
        )
    }
}

// HzModUiState's inputs under the names computeState reads them. The display in use; the per-app flag
// of each screen (PerAppPref: enabled = the main screen in use, visible = main, locked = cover); and the
// Hz values of each screen in the order MiraFenPrefsLoader fills HzControlPrefs (normal, then power saving).
private val SettingsController.displayState get() = app.battery2.DisplayInfo(context)
private val PerAppPref.mainEnabled get() = visible
private val PerAppPref.coverEnabled get() = locked
private val HzControlPrefs.adaptiveEnabled get() = autoApply
private val HzControlPrefs.mainMinHz get() = gainX
private val HzControlPrefs.coverMinHz get() = powerY
private val HzControlPrefs.mainMaxHz get() = sensitivity
private val HzControlPrefs.coverMaxHz get() = tiltX
private val HzControlPrefs.mainTouchHz get() = smoothing
private val HzControlPrefs.coverTouchHz get() = rangeEnd
private val HzControlPrefs.mainVideoHz get() = gainY
private val HzControlPrefs.coverVideoHz get() = powerZ
private val HzControlPrefs.mainGameHz get() = deadZone
private val HzControlPrefs.coverGameHz get() = rangeStart
private val HzControlPrefs.mainScrollHz get() = threshold
private val HzControlPrefs.coverScrollHz get() = tiltY
private val HzControlPrefs.mainDimHz get() = minLevel
private val HzControlPrefs.coverDimHz get() = tiltZ
private val HzControlPrefs.mainBoostHz get() = maxLevel
private val HzControlPrefs.coverBoostHz get() = wheelX
private val HzControlPrefs.mainIdleHz get() = powerX
private val HzControlPrefs.coverIdleHz get() = wheelY
