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
import app.prefs.ActionSuspendLambda
import app.prefs.ScanSource
import app.setup.InitializerLambda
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

    constructor(entry: f2.h_2) {
        kind = 0
        owner = entry
        target = entry.j
        extras = entry.k
        current = entry.l
        provider = entry.m
        token = entry.n
        payload = entry.o
        controller = b1.i1_2(l4.a_2(entry, a2.a1_2(26, entry)))
        val handleLazy = lazy(c.t_2(13))
        registry = LifecycleRegistry(entry)
        limit = Lifecycle.State.INITIALIZED
        handle = handleLazy.value
        lazy(c.t_2(14))
    }

    /**
     * Records the refresh-rate profiles of the current mode once per mode.
     */
    suspend fun recordCurrentMode() {
        val scannedModes = token as LinkedHashSet<Int>
        val mode = (extras as RefreshRatesSettings).currentMode()
        // Only modes listed in controller are recorded, and each at most once.
        if (!(controller as List<*>).contains(mode) || scannedModes.contains(mode)) {
            return
        }
        val profiles = buildRefreshRateConfig(mode)
        if (!profiles.isEmpty()) {
            (target as DataStore<Any>).updateData(ActionSuspendLambda(7, null, profiles))
        }
        // Marked only after the store update, so an exception there leaves the mode unrecorded for
        // a later call; an empty result still counts as recorded.
        scannedModes.add(mode)
    }

    /**
     * Switches to the next mode not yet recorded; once all are recorded, stores the result
     * and stops listening for display changes.
     */
    suspend fun scanNextMode() {
        // A result of 0 means the permission is granted; without it no mode is switched and only
        // the listener is removed.
        if ((owner as Context).checkPermission(
                "android.permission.WRITE_SECURE_SETTINGS",
                Process.myPid(),
                Process.myUid()
            ) == 0
        ) {
            for (number in controller as List<Number>) {
                val mode = number.toInt()
                // Each call switches at most one mode and returns, leaving the listener
                // registered.
                if (!(token as LinkedHashSet<*>).contains(mode)) {
                    (extras as RefreshRatesSettings).switchMode(mode)
                    return
                }
            }
            val scanner = payload as b1.i1_2
            val source = if (flag) ScanSource.SCANNED_PSM else ScanSource.SCANNED
            val enabled = FeatureFlagsHolder.instance.enabledState.value
            scanner.S0(source, enabled)
        }
        // Runs both after the final store and when the permission is missing; cancellation is
        // rethrown so coroutine cancellation still propagates.
        try {
            (registry as DisplayManager).unregisterDisplayListener(
                (handle as Lazy<*>).value as DisplayManager.DisplayListener
            )
        } catch (e: Throwable) {
            // Failures other than cancellation are ignored.
            if (e is CancellationException) {
                throw e
            }
        }
    }

    fun calculatePath(model: q8.m_2, interpolation: Float, bounds: RectF, listener: f6.c_2?, path: Path) {
        val edgeTransforms = extras as Array<Matrix>
        val scratch = token as FloatArray
        val cornerPaths = owner as Array<q8.v_2>
        val cornerTransforms = target as Array<Matrix>
        // All working paths, matrices and arrays are reused fields, so calls on one instance must
        // not overlap.
        path.rewind()
        val overlappedEdgePath = current as Path
        overlappedEdgePath.rewind()
        val boundsPath = limit as Path
        boundsPath.rewind()
        boundsPath.addRect(bounds, Path.Direction.CW)
        for (i in 0 until 4) {
            val cornerPoint = payload as PointF
            val cornerSize = when (i) {
                1 -> model.g
                2 -> model.h
                3 -> model.e
                else -> model.f
            }
            val treatment = when (i) {
                1 -> model.c
                2 -> model.d
                3 -> model.a
                else -> model.b
            }
            treatment.w(cornerPaths[i], interpolation, cornerSize.a(bounds))
            // Gives 90, 180, 270 and 0 degrees for corners 0 to 3, matching the clockwise corner
            // order set below.
            val angle = ((i + 1) % 4 * 90).toFloat()
            cornerTransforms[i].reset()
            when (i) {
                1 -> cornerPoint.set(bounds.right, bounds.bottom)
                2 -> cornerPoint.set(bounds.left, bounds.bottom)
                3 -> cornerPoint.set(bounds.left, bounds.top)
                else -> cornerPoint.set(bounds.right, bounds.top)
            }
            // With preRotate the rotation acts in corner-local space before the move to the bounds
            // corner.
            cornerTransforms[i].setTranslate(cornerPoint.x, cornerPoint.y)
            cornerTransforms[i].preRotate(angle)
            val cornerPath = cornerPaths[i]
            scratch[0] = cornerPath.c
            scratch[1] = cornerPath.d
            cornerTransforms[i].mapPoints(scratch)
            edgeTransforms[i].reset()
            // Each edge transform starts at the mapped end point of its corner, so the edge
            // continues where the corner ends.
            edgeTransforms[i].setTranslate(scratch[0], scratch[1])
            edgeTransforms[i].preRotate(angle)
        }
        for (i in 0 until 4) {
            val cornerStart = cornerPaths[i]
            scratch[0] = cornerStart.a
            scratch[1] = cornerStart.b
            cornerTransforms[i].mapPoints(scratch)
            if (i == 0) {
                path.moveTo(scratch[0], scratch[1])
            } else {
                path.lineTo(scratch[0], scratch[1])
            }
            cornerPaths[i].b(cornerTransforms[i], path)
            if (listener != null) {
                val shapePath = cornerPaths[i]
                val matrix = cornerTransforms[i]
                val drawable = listener.j as q8.h_2
                // Bits 0–3 refer to corners and 4–7 to edges.
                drawable.l.set(i, false)
                val operations = drawable.j
                shapePath.a(shapePath.f)
                // Matrix and operation list are copied because the originals are reused on the
                // next call.
                val matrixCopy = Matrix(matrix)
                val operationList = ArrayList(shapePath.h)
                operations[i] = q8.o_2(operationList, matrixCopy)
            }
            val edgePath = registry as Path
            val edgeShapePath = provider as q8.v_2
            val next = (i + 1) % 4
            val cornerEnd = cornerPaths[i]
            scratch[0] = cornerEnd.c
            scratch[1] = cornerEnd.d
            cornerTransforms[i].mapPoints(scratch)
            val nextScratch = controller as FloatArray
            val nextCorner = cornerPaths[next]
            nextScratch[0] = nextCorner.a
            nextScratch[1] = nextCorner.b
            cornerTransforms[next].mapPoints(nextScratch)
            // Gap from the end of corner i to the start of the next corner, less 0.001 and never
            // negative, e.g. 100.0 → 99.999.
            val edgeLength = Math.max(
                Math.hypot(
                    (scratch[0] - nextScratch[0]).toDouble(),
                    (scratch[1] - nextScratch[1]).toDouble()
                ).toFloat() - 0.001f,
                0.0f
            )
            val cornerEndAgain = cornerPaths[i]
            scratch[0] = cornerEndAgain.c
            scratch[1] = cornerEndAgain.d
            cornerTransforms[i].mapPoints(scratch)
            // Edges 0 and 2 measure the vertical distance to the centre, edges 1 and 3 the
            // horizontal one.
            val centerDistance = if (i != 1 && i != 3) {
                Math.abs(bounds.centerY() - scratch[1])
            } else {
                Math.abs(bounds.centerX() - scratch[0])
            }
            edgeShapePath.d(0.0f, 0.0f, 270.0f, 0.0f)
            val edgeTreatment = when (i) {
                1 -> model.k
                2 -> model.l
                3 -> model.i
                else -> model.j
            }
            edgeTreatment.o(edgeLength, centerDistance, interpolation, edgeShapePath)
            edgePath.reset()
            edgeShapePath.b(edgeTransforms[i], edgePath)
            // Overlap handling runs only while flag is set, which the no-argument constructor
            // does.
            if (flag && (edgeTreatment.n() || pathOverlapsCorner(edgePath, i) || pathOverlapsCorner(edgePath, next))) {
                // Edges that overlap a corner are collected separately and merged at the end.
                edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE)
                scratch[0] = edgeShapePath.a
                scratch[1] = edgeShapePath.b
                edgeTransforms[i].mapPoints(scratch)
                overlappedEdgePath.moveTo(scratch[0], scratch[1])
                edgeShapePath.b(edgeTransforms[i], overlappedEdgePath)
            } else {
                edgeShapePath.b(edgeTransforms[i], path)
            }
            if (listener != null) {
                val matrix = edgeTransforms[i]
                val drawable = listener.j as q8.h_2
                drawable.l.set(i + 4, false)
                val operations = drawable.k
                edgeShapePath.a(edgeShapePath.f)
                val matrixCopy = Matrix(matrix)
                val operationList = ArrayList(edgeShapePath.h)
                operations[i] = q8.o_2(operationList, matrixCopy)
            }
        }
        // Overlapping edges are merged only after the main outline is closed, as a union.
        path.close()
        overlappedEdgePath.close()
        if (!overlappedEdgePath.isEmpty) {
            path.op(overlappedEdgePath, Path.Op.UNION)
        }
    }

    fun copyArguments(): Bundle? {
        val extrasBundle = extras as Bundle? ?: return null
        // A copy, so changes to the returned bundle do not reach extras.
        val bundle = bundleOf()
        bundle.putAll(extrasBundle)
        return bundle
    }

    /**
     * Builds the refresh-rate profiles for each supported resolution and returns the profile list.
     */
    fun buildRefreshRateConfig(mode: Int?): List<ResolutionProfile> {
        // Throws NullPointerException when no mode is given.
        val modeValue: Int = mode!!
        val builder = RefreshRateConfig.newBuilder()

        // Display id is 1 when the feature flag is enabled, otherwise 0.
        val displayMode = DisplayMode.newBuilder()
            .setDisplayId(if (FeatureFlagsHolder.instance.enabledState.value) 1 else 0)
            .setRefreshRateMode(modeValue)

        // Modes are grouped by a key of physical height, then width, which is split back in that
        // same order below; each rate is rounded to two decimals, e.g. 59.94006 → 5994.006 → 5994
        // → 59.94.
        val grouped = (current as DisplayInfo).display.supportedModes.groupBy(
            { "${it.physicalHeight}x${it.physicalWidth}" },
            { Math.rint((it.refreshRate * 100.0f).toDouble()).toFloat() / 100.0f }
        )

        val processed = grouped.mapValues { (_, rates) ->
            rates.distinct()
        }

        processed.forEach { (resolution, rates) ->
            val (w, h) = resolution.split("x")

            val supported = when {
                // A null device list falls back to the rates the display itself reports for this
                // resolution.
                FeatureFlagsHolder.instance.enabledState.value -> DeviceFlags.supportedRefreshRates
                else -> DeviceFlags.presetRefreshRates
            } ?: rates

            val filtered = (supported.toSet() + 60.0f).sorted()

            // Mode 0 keeps only rates up to 65 Hz, so 60 stays while 90 or 120 are dropped; every
            // other mode keeps the full list.
            val finalRates = when (modeValue) {
                0 -> filtered.filter { it <= 65.0f }
                else -> filtered
            }

            val refreshRates = RefreshRates.newBuilder()
                .addAllRefreshRates(finalRates)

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

    /**
     * Intersects [path] with the corner at [index]; note that [path] is changed in place.
     */
    fun pathOverlapsCorner(path: Path, index: Int): Boolean {
        // The shared path is reset before each use, since it is reused on every call.
        val cornerPath = handle as Path
        cornerPath.reset()
        (owner as Array<q8.v_2>)[index].b((target as Array<Matrix>)[index], cornerPath)
        val bounds = RectF()
        path.computeBounds(bounds, true)
        cornerPath.computeBounds(bounds, true)
        // Changes path in place to its intersection with the corner.
        path.op(cornerPath, Path.Op.INTERSECT)
        path.computeBounds(bounds, true)
        return !bounds.isEmpty || bounds.width() > 1.0f && bounds.height() > 1.0f
    }

    fun updateState() {
        val lifecycleRegistry = registry as LifecycleRegistry
        val savedStateController = controller as b1.i1_2
        // The setup and restore run only on the first call.
        if (!flag) {
            savedStateController.M0()
            flag = true
            if (provider != null) {
                a2.z0_2.c(owner as f2.h_2)
            }
            savedStateController.N0(payload as Bundle?)
        }
        // Sets the lower of the two states by ordinal, e.g. current RESUMED with limit STARTED
        // gives STARTED.
        if ((current as Lifecycle.State).ordinal < (limit as Lifecycle.State).ordinal) {
            lifecycleRegistry.currentState = current as Lifecycle.State
            return
        }
        lifecycleRegistry.currentState = limit as Lifecycle.State
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "${f2.h_2::class.simpleName}($token) destination=$target"
            else -> super.toString()
        }
    }

    constructor(
        context: Context,
        dataStoreProto: DataStore<Any>,
        refreshRatesSettings: RefreshRatesSettings,
        scanner: b1.i1_2,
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
        // Holds the recorded modes in insertion order.
        token = LinkedHashSet<Int>()
        // Modes are switched to in this order, 0 then 1 then 2.
        controller = listOf(0, 1, 2)
        registry = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The display listener is created only on first access.
        handle = lazy(InitializerLambda(6, this))
    }

    constructor() {
        kind = 1
        owner = arrayOfNulls<q8.v_2>(4)
        target = arrayOfNulls<Matrix>(4)
        extras = arrayOfNulls<Matrix>(4)
        payload = PointF()
        current = Path()
        limit = Path()
        provider = q8.v_2()
        token = FloatArray(2)
        controller = FloatArray(2)
        registry = Path()
        handle = Path()
        // Enables the corner-overlap handling in calculatePath.
        flag = true
        for (i in 0 until 4) {
            (owner as Array<q8.v_2?>)[i] = q8.v_2()
            (target as Array<Matrix?>)[i] = Matrix()
            (extras as Array<Matrix?>)[i] = Matrix()
        }
    }
}
