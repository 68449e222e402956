/*
 * Adapts a source flow, or an array of flows, in one of several ways chosen by kind, with extra as
 * the helper that branch casts to. Kinds 0 to 5 and 10 forward source to a DispatchCollector that
 * wraps the downstream collector with a mode number and the helper. Kind 6 re-collects source
 * while a BackoffDelayCoroutine allows it, and kind 7 stops early through an AbortFlowException.
 * Kinds 8 and 9 combine an array of flows through a DisplayStateCoroutine transform. Any other
 * kind emits an IconSource's current Drawable or falls back to source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.content.Context
import android.graphics.drawable.Drawable
import a0.IconSource
import data.PreferencesMigration
import app.prefs.AutoSensorsRepository
import app.prefs.ForceResizeController
import app.prefs.PrefsRepository
import app.prefs.MiraFenPrefsLoader
import app.prefs.ProfileController
import app.prefs.UpdateChannel
import app.tasks.BackoffDelayCoroutine
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as q_2
import kotlinx.coroutines.flow.combine
import app.rates.RefreshRateViewModel
import app.battery.DisplayStateCoroutine
import app.brimeno.ArrayProvider
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * source and extra are untyped and cast only inside the branch for kind, so a mismatched pair
 * fails with a ClassCastException when collected, not when constructed.
 */
class IconFlow(
    val kind: Int,
    val source: Any?,
    val extra: Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The mode given to DispatchCollector differs from kind: kinds 0 to 5 use 0, 3, 4, 5,
            // 6 and 7, kind 7 uses 8, kind 10 uses 15 and the icon fallback uses 16. Kind 0 is the
            // only one that passes extra uncast.
            0 -> {
                (source as Flow<Any?>).collect(
                    DispatchCollector(
                        0,
                        collector,
                        extra
                    )
                )
            }

            1 -> {
                (source as Flow<Any?>).collect(
                    DispatchCollector(
                        3,
                        collector,
                        extra as AutoSensorsRepository
                    )
                )
            }

            2 -> {
                (source as Flow<Any?>).collect(
                    DispatchCollector(
                        4,
                        collector,
                        extra as PrefsRepository
                    )
                )
            }

            3 -> {
                (source as Flow<Any?>).collect(
                    DispatchCollector(
                        5,
                        collector,
                        extra as ProfileController
                    )
                )
            }

            4 -> {
                (source as Flow<Any?>).collect(
                    DispatchCollector(
                        6,
                        collector,
                        extra as ForceResizeController
                    )
                )
            }

            5 -> {
                (source as Flow<Any?>).collect(
                    DispatchCollector(
                        7,
                        collector,
                        extra as UpdateChannel
                    )
                )
            }

            6 -> {
                // Count of retries already granted, handed to the backoff: 0 on the first failure,
                // 1 on the second, and so on.
                var failures = 0L

                // Re-collects the source for as long as the retry predicate allows it
                while (true) {
                    // Reset on every pass so that an error from an earlier pass is not taken for a
                    // downstream one.
                    var downstreamError: Throwable? = null
                    val outcome: Throwable? =
                        runCatching {
                            (source as Flow<Any?>).collect(object : FlowCollector<Any?> {
                                override suspend fun emit(value: Any?) {
                                    try {
                                        collector.emit(value)
                                    } catch (e: Throwable) {
                                        // Recorded before the rethrow because runCatching catches
                                        // upstream and downstream errors alike, and only this flag
                                        // tells them apart.
                                        downstreamError = e
                                        throw e
                                    }
                                }
                            })
                        }.exceptionOrNull()

                    // Normal completion of source ends the collection with no retry.
                    if (outcome == null) {
                        return
                    }

                    // Failures raised by the downstream collector, and cancellation of the
                    // collecting coroutine, propagate without a retry.
                    if (downstreamError != null) {
                        throw outcome
                    }
                    currentCoroutineContext().ensureActive()

                    val backoff = extra as BackoffDelayCoroutine
                    // Gets the downstream collector, the upstream error and the count. For
                    // example, a second failure passes failures = 1, and a true result makes the
                    // loop call collect on source again.
                    val retry = backoff.invoke(
                        collector,
                        outcome,
                        failures
                    )

                    // When the retry is refused, the latest upstream error goes to the caller.
                    if (!retry) {
                        throw outcome
                    }

                    // Incremented only after a granted retry, so the next failure sees the number
                    // of retries made so far.
                    failures += 1L
                }
            }

            7 -> {
                val eventsFlow =
                    source as q_2<Any?>
                // This instance is the owner checked in the catch below; its mode is 8, and extra
                // must be a PreferencesMigration.
                val collectingChannel =
                    DispatchCollector(
                        extra as PreferencesMigration,
                        collector,
                        8
                    )

                // Collection is aborted early; only the abort raised by this collector is swallowed
                try {
                    eventsFlow.collect(collectingChannel)
                } catch (e: AbortFlowException) {
                    // An abort owned by any other collector is not this flow's own stop and is
                    // rethrown.
                    if (e.owner !== collectingChannel) {
                        throw e
                    }
                }
            }

            8 -> {
                val flowsList =
                    source as Array<Flow<Any?>>
                val transform =
                    DisplayStateCoroutine(
                        2,
                        null,
                        extra as MiraFenPrefsLoader
                    )
                // As in kotlinx combine, the transform runs only once every flow in flowsList has
                // emitted, and again on each later value from any of them.
                CombineKt.combineInternal(
                    collector,
                    i0_2.i,
                    transform,
                    flowsList
                )
            }

            9 -> {
                val flowsList = source as Array<Flow<Any?>>
                // Same combine as kind 8, but an ArrayProvider over flowsList serves as the array
                // factory, and the transform is bound to a RefreshRateViewModel.
                CombineKt.combineInternal(
                    collector,
                    ArrayProvider(flowsList, 2) as () -> Array<Any?>?,
                    DisplayStateCoroutine(
                        3,
                        null,
                        extra as RefreshRateViewModel
                    ),
                    flowsList
                )
            }

            10 -> {
                (source as Flow<Any?>).collect(
                    DispatchCollector(
                        15,
                        collector,
                        extra as Context
                    )
                )
            }

            else -> {
                // Emits the already available icon, otherwise falls back to the default icon flow
                val iconImmediate = (extra as IconSource).current() as Drawable?
                if (iconImmediate != null) {
                    // Emits once and returns; source is not collected in this case.
                    collector.emit(iconImmediate)
                } else {
                    (source as Flow<Any?>).collect(DispatchCollector(this, collector, 16))
                }
            }
        }
    }

    /**
     * Kind 11 matches no numbered branch, so collect takes the else path that reads the
     * IconSource.
     */
    constructor(extra: IconSource, defaultIconFlow: Flow<Any?>): this(
        kind = 11,
        source = defaultIconFlow,
        extra = extra
    )

}

/** The combine kinds 8 and 9 run (kotlinx's internal one): the transform gets the latest value of every flow. */
private object CombineKt {
    /**
     * Inside the lambda, this is the downstream FlowCollector, so DisplayStateCoroutine receives
     * it together with the array of latest values.
     */
    suspend fun combineInternal(
        collector: FlowCollector<Any?>,
        arrayFactory: () -> Array<Any?>?,
        transform: DisplayStateCoroutine,
        flows: Array<Flow<Any?>>
    ) = collector.combineInternal(flows, arrayFactory) { transform(this, it) }
}

/** Kind 8's array factory: none, so the transform gets the combine's own array. */
private object i0_2 {
    val i: () -> Array<Any?>? = { null }
}
