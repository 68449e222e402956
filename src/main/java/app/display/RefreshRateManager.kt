/*
 * Scans a display's refresh-rate modes and stores per-resolution refresh-rate profiles. The
 * constructor fills the shared fields with a context, a data store, settings, a scanner, display
 * info and a lazily built display listener. It also starts an empty set of recorded modes and the
 * candidate modes 0, 1 and 2. recordCurrentMode builds profiles for the active mode through
 * buildRefreshRateConfig and writes them once per candidate mode. scanNextMode then switches to
 * the first unrecorded mode, or, once none remain, saves the scan and unregisters the listener;
 * the set in token links the two calls.
 */
package app.display

import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Process
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.battery2.RefreshRateController
import app.battery2.DeviceFlags
import app.battery2.DisplayInfo
import app.battery2.PerformanceModeWriter
import app.battery2.RefreshRatesSettings
import app.display.refresh.DisplayMode
import app.display.refresh.RefreshRateConfig
import app.display.refresh.RefreshRates
import app.display.refresh.ResolutionProfile
import app.features.FeatureFlagsHolder
import app.prefs.live.ActionSuspendLambda
import app.prefs.ScanSource
import app.prefs.PrefsEdit
import app.prefs.JsonPrefsLoader
import androidx.datastore.preferences.core.MutablePreferences
import app.background.DisplayChangeListener
import app.util.MultiKindHolder
import java.io.Serializable
import java.util.concurrent.CancellationException

/**
 * One class serving three roles, picked by [kind]; the meaning of the shared fields depends on it.
 */
class RefreshRateManager {
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val target: Any?
    @JvmField val extras: Any?
    @JvmField val payload: Any?
    @JvmField var current: Any?
    @JvmField var limit: Any?
    @JvmField val provider: Any?
    @JvmField val token: Serializable?
    @JvmField val controller: Any?
    @JvmField val registry: Any?
    @JvmField val handle: Any?
    @JvmField var flag: Boolean = false


    /**
     * Records the refresh-rate profiles of the current mode once per mode.
     */
    suspend fun recordCurrentMode() {
        // token is the insertion-ordered set of modes already recorded, so a repeated mode returns
        // early and writes nothing twice.
        val scannedModes = token as LinkedHashSet<Int>
        val mode = (extras as RefreshRatesSettings).currentMode()
        if (!(controller as List<*>).contains(mode) || scannedModes.contains(mode)) {
            return
        }
        val profiles = buildRefreshRateConfig(mode)
        // An empty profile list skips the data store write, but the mode is still marked recorded
        // below and is not retried.
        if (!profiles.isEmpty()) {
            (target as DataStore<Any>).updateData(ActionSuspendLambda(7, null, profiles) as suspend (Any) -> Any)
        }
        scannedModes.add(mode)
    }

    /**
     * Switches to the next mode not yet recorded; once all are recorded, stores the result
     * and stops listening for display changes.
     */
    suspend fun scanNextMode() {
        // A result of 0 means the permission is granted; without it no mode is switched and
        // nothing is saved, and control goes straight to unregistering the listener.
        if ((owner as Context).checkPermission(
                "android.permission.WRITE_SECURE_SETTINGS",
                Process.myPid(),
                Process.myUid()
            ) == 0
        ) {
            // Candidates are tried in order: after mode 0 is recorded, mode 1 is switched to and
            // the method returns, so the listener stays registered for that change.
            for (number in controller as List<Number>) {
                val mode = number.toInt()
                if (!(token as LinkedHashSet<*>).contains(mode)) {
                    (extras as RefreshRatesSettings).switchMode(mode)
                    return
                }
            }
            val scanner = payload as MultiKindHolder
            // flag chooses which scan source the saved result carries.
            val source = if (flag) ScanSource.SCANNED_PSM else ScanSource.SCANNED
            val enabled = FeatureFlagsHolder.instance.enabledState.value
            PrefsEdit.edit(scanner.store!!, JsonPrefsLoader(scanner, source, enabled, null) as suspend (MutablePreferences) -> Unit)
        }
        // Reached once every candidate is recorded or when the permission is missing.
        try {
            (registry as DisplayManager).unregisterDisplayListener(
                (handle as Lazy<*>).value as DisplayManager.DisplayListener
            )
        } catch (e: Throwable) {
            // Failures other than cancellation are ignored.
            if (e is CancellationException) {
                // Rethrowing cancellation keeps coroutine cancellation from being swallowed.
                throw e
            }
        }
    }


    /**
     * Returns null when extras is null; otherwise its entries are copied into a new bundle.
     */
    fun copyArguments(): Bundle? {
        val extrasBundle = extras as Bundle? ?: return null
        val bundle = bundleOf()
        bundle.putAll(extrasBundle)
        return bundle
    }

    /**
     * Builds the refresh-rate profiles for each supported resolution and returns the profile list.
     */
    fun buildRefreshRateConfig(mode: Int?): List<ResolutionProfile> {
        // A null mode throws NullPointerException here.
        val modeValue: Int = mode!!
        val builder = RefreshRateConfig.newBuilder()

        // The profile key uses display id 1 when the feature flag is on, else 0, plus the
        // requested mode.
        val displayMode = DisplayMode.newBuilder()
            .setDisplayId(if (FeatureFlagsHolder.instance.enabledState.value) 1 else 0)
            .setRefreshRateMode(modeValue)

        // Modes are grouped by "height x width" keys, and rates are rounded to two decimals:
        // 59.9401 becomes rint(5994.01) / 100 = 59.94.
        val grouped = (current as DisplayInfo).display.supportedModes.groupBy(
            { "${it.physicalHeight}x${it.physicalWidth}" },
            { Math.rint((it.refreshRate * 100.0f).toDouble()).toFloat() / 100.0f }
        )

        // distinct drops repeated rates from modes sharing a resolution.
        val processed = grouped.mapValues { (_, rates) ->
            rates.distinct()
        }

        processed.forEach { (resolution, rates) ->
            val (w, h) = resolution.split("x")

            // A non-null device rate list replaces the display's rates for every resolution; the
            // elvis falls back to the display's rates.
            val supported = when {
                FeatureFlagsHolder.instance.enabledState.value -> DeviceFlags.subSupportedRefreshRates
                else -> DeviceFlags.supportedRefreshRates
            } ?: rates

            // 60 is always added, so {120, 90} becomes [60, 90, 120].
            val filtered = (supported.toSet() + 60.0f).sorted()

            val finalRates = when (modeValue) {
                // Mode 0 keeps only rates up to 65, so [60, 90, 120] becomes [60].
                0 -> filtered.filter { it <= 65.0f }
                else -> filtered
            }

            val refreshRates = RefreshRates.newBuilder()
                .addAllRefreshRates(finalRates)

            // The key's first number, the physical height, goes to setResWidth, and the second to
            // setResHeight.
            builder.addRefreshRateProfile(
                ResolutionProfile.newBuilder()
                    .setProfilesKey(displayMode)
                    .setRefreshRates(refreshRates)
                    .setResWidth(w.toInt())
                    .setResHeight(h.toInt())
            )
        }

        return builder.build().refreshRateProfileList
    }


    override fun toString(): String {
        // Every kind uses the default Object string.
        return when (kind) {
            else -> super.toString()
        }
    }

    constructor(
        context: Context,
        dataStoreProto: DataStore<Any>,
        refreshRatesSettings: RefreshRatesSettings,
        scanner: MultiKindHolder,
        displayInfo: DisplayInfo,
        batterySaverManager: RefreshRateController,
        semPowerSavingSettings: PerformanceModeWriter
    ) {
        kind = 2
        owner = context
        target = dataStoreProto
        extras = refreshRatesSettings
        payload = scanner
        current = displayInfo
        limit = batterySaverManager
        provider = semPowerSavingSettings
        token = LinkedHashSet<Int>()
        // These are the candidate modes scanned, in this order.
        controller = listOf(0, 1, 2)
        registry = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The listener is created on first access, and that instance is the one passed to
        // unregisterDisplayListener.
        handle = lazy { DisplayChangeListener(this) }
    }

}
