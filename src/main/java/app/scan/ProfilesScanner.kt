package app.scan

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Process
import app.battery2.DeviceFlags
import app.battery2.DisplayInfo
import app.battery2.PerformanceModeWriter
import app.battery2.RefreshRateController
import app.config2.HzStateStore
import app.display.RefreshRateApplier
import app.display.refresh.DisplayMode
import app.display.refresh.RefreshRateConfig
import app.display.refresh.RefreshRates
import app.display.refresh.ResolutionProfile
import app.features.FeatureFlagsHolder
import app.prefs.ScanSource
import app.util.MultiKindHolder
import com.brabetra.gmh.application.GmhApp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Reads the refresh rates the display supports per resolution for each refresh-rate mode, stores
 * them as profiles in [dataStoreProto] and records the scan source in [displayStore]. Driven by
 * powerSaveScanLoop(): either all modes at once, or (OnePlus without a rate list) mode by mode,
 * switching the mode and reading the rates after each display change.
 */
class ProfilesScanner(
    val context: Context,
    val dataStoreProto: ProfileStore,
    val refreshRateController: RefreshRateController,
    val displayStore: MultiKindHolder,
    val displayInfo: DisplayInfo,
    val batterySaverManager: HzStateStore,
    val powerModeStateProvider: PerformanceModeWriter,
) {
    constructor(applier: RefreshRateApplier) : this(
        applier.context,
        ProfileStore(applier.scope),
        applier.refreshRateController,
        applier.notifier,
        applier.displayInfo,
        applier.hzStateStore,
        applier.performanceModeWriter,
    )

    /** Whether power saving was still on while the rates were read; the source is then SCANNED_PSM. */
    @Volatile
    var isPSMOn = false

    /** The refresh-rate modes scanned, in switching order. */
    val allowedRates: List<Int> = listOf(0, 1, 2)

    val displayManager: DisplayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

    /** Reads the rates after each display change of a mode-by-mode scan; created on first use. */
    val displayListener: Lazy<DisplayManager.DisplayListener> = lazy { ModeChangeListener() }

    private val scannedModes = LinkedHashSet<Int>()
    private val stepLock = Mutex()
    private var modeBeforeScan: Int? = null

    /** The profiles of [mode]: one per physical resolution of the display, with its rates. */
    fun buildRefreshRateConfig(mode: Int): List<ResolutionProfile> {
        val folded = FeatureFlagsHolder.instance.enabledState.value
        val builder = RefreshRateConfig.newBuilder()
        // The cover display of a folded dual-display foldable has id 1.
        val displayMode = DisplayMode.newBuilder()
            .setDisplayId(if (folded) 1 else 0)
            .setRefreshRateMode(mode)

        // Rates are rounded to two decimals, e.g. 59.94006 gives 59.94.
        val grouped = displayInfo.display.supportedModes.groupBy(
            { "${it.physicalHeight}x${it.physicalWidth}" },
            { Math.rint((it.refreshRate * 100.0f).toDouble()).toFloat() / 100.0f }
        )
        grouped.forEach { (resolution, rates) ->
            val (w, h) = resolution.split("x")
            // The device's own rate list wins; without one the display's rates for this resolution apply.
            val supported = (if (folded) DeviceFlags.subSupportedRefreshRates else DeviceFlags.supportedRefreshRates)
                ?: rates.distinct()
            val sorted = (supported.toSet() + 60.0f).sorted()
            // Mode 0 (standard) keeps only rates up to 65 Hz.
            val finalRates = if (mode == 0) sorted.filter { it <= 65.0f } else sorted
            builder.addRefreshRateProfile(
                ResolutionProfile.newBuilder()
                    .setProfilesKey(displayMode)
                    .setRefreshRates(RefreshRates.newBuilder().addAllRefreshRates(finalRates))
                    .setResWidth(w.toInt())
                    .setResHeight(h.toInt())
            )
        }
        return builder.build().refreshRateProfileList
    }

    /** Stores the profiles of the current mode, once per mode. */
    suspend fun applyRefreshRates() {
        val mode = refreshRateController.refreshRateMode
        if (mode !in allowedRates || mode in scannedModes) return
        val config = buildRefreshRateConfig(mode)
        if (config.isNotEmpty()) {
            dataStoreProto.set { it.copy(profileList = it.profileList + config, version = it.version + 1) }
        }
        scannedModes.add(mode)
    }

    /**
     * Switches to the next mode not scanned yet and returns, listening on; once every mode is
     * scanned it records the source, stops listening and restores the mode the scan started from.
     * Without WRITE_SECURE_SETTINGS it only stops listening.
     */
    suspend fun stopListening() {
        val granted = context.checkPermission(
            android.Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            val next = allowedRates.firstOrNull { it !in scannedModes }
            if (next != null) {
                if (modeBeforeScan == null) modeBeforeScan = refreshRateController.refreshRateMode
                refreshRateController.setRefreshMode(next)
                return
            }
            val source = if (isPSMOn) ScanSource.SCANNED_PSM else ScanSource.SCANNED
            displayStore.runOnWorkerThread(source, FeatureFlagsHolder.instance.enabledState.value)
        }
        try {
            displayManager.unregisterDisplayListener(displayListener.value)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
        }
        modeBeforeScan?.let { refreshRateController.setRefreshMode(it) }
        modeBeforeScan = null
    }

    private inner class ModeChangeListener : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayRemoved(displayId: Int) {}

        override fun onDisplayChanged(displayId: Int) {
            GmhApp.appScope.launch {
                // Lets the new mode settle before it is read; one step at a time.
                delay(500)
                stepLock.withLock {
                    applyRefreshRates()
                    stopListening()
                }
            }
        }
    }
}
