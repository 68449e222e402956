/*
 * A single suspend-lambda class holds sixteen separate coroutine bodies, numbered 0 to 14, with
 * any other variant number running the last one. The variant number is fixed at construction.
 * Captured objects live in the four untyped slots `first` to `fourth`, and the resume point lives
 * in `label`. `j` is the entry point: it calls `o` to build a fresh instance bound to the new
 * completion, and `o` copies the slots and, for some variants, stores the call argument in one of
 * them. `j` then starts that instance by calling `r` with Unit. `r` is a hand-written state
 * machine: each branch does work until a call returns the suspension marker, saves what it still
 * needs into the slots and `label`, and is re-entered with the resumed result.
 */
package app.worker

import app.worker.b0_2
import app.worker.k
import app.worker.r0_2
import app.worker.s_2
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.widget.ImageView
import androidx.work.impl.workers.ConstraintTrackingWorker
import apps.AppItem
import apps.WhitelistState
import callbacks.CallbackInvokeLambda
import callbacks.PreferenceEditLambda
import com.facebook.shimmer.ShimmerFrameLayout
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import image.ImageFlowCollector
import settings.KeyedPreferenceFlow
import settings.PreferenceListener
import app.battery2.RootShell
import ui.BaseFragment
import ui.RefreshRatesStartedBlock
import ui.ScreenOffStartedBlock
import viewmodel.AppsUiState
import viewmodel.AppsViewModel
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda shared by several coroutine blocks; [variant] selects the block that runs.
 */
class SuspendBlockLambda private constructor(
    @JvmField val variant: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: fe.d_2?
) : he.j_2(2, completion), pe.c_2 {

    /**
     * Resume point inside the active variant's branch of `r`: 0 on the first run, set before every
     * suspending call so that the next `r` call continues after that call. Any label a branch does
     * not handle throws IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Variant 1 layout: block in `second`, lifecycle in `third`, state in `fourth`. `first` stays
     * null until `o` stores the coroutine scope argument there.
     */
    constructor(lifecycle: b0_2, state: s_2, block: pe.c_2, completion: fe.d_2?) :
        this(1, null, block, lifecycle, state, completion)

    /**
     * Variant 6 layout: lastValue in `third`, downstream collector in `fourth`. `o` later puts the
     * received channel value into `second`.
     */
    constructor(completion: fe.d_2?, collector: nh.h_2, lastValue: qe.u_2) :
        this(6, null, null, lastValue, collector, completion)

    /**
     * Leaves `first` null. Variants 3, 4 and 7 fill it from the call argument in `o`, and the
     * nested variant-7 lambda in variant 8 is built here with a null completion.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: fe.d_2?, variant: Int) :
        this(variant, null, second, third, fourth, completion)

    /**
     * Sets all four slots. Variants 2, 5, 8, 9, 10, 13, 14 and the last variant use this form, and
     * `o` calls it without storing the argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: fe.d_2?, variant: Int) :
        this(variant, first, second, third, fourth, completion)

    /**
     * Variants 11 and 12 store the fragment in `first`, the target fragment in `second`, and the
     * two strings in `third` and `fourth`, in that order.
     */
    constructor(
        fragment: BaseFragment,
        completion: fe.d_2?,
        target: BaseFragment,
        key: String,
        value: String,
        variant: Int
    ) : this(variant, fragment, target, key, value, completion)

    /**
     * Variant 0 layout: block in `third`, mutex in `fourth`. `first` and `second` start empty
     * because `r` uses them as scratch space across suspensions.
     */
    constructor(mutex: th.d_2, block: pe.c_2, completion: fe.d_2?) :
        this(0, null, null, block, mutex, completion)

    override fun j(value: Any?, completion: Any?): Any? {
        return when (variant) {
            // Variant 4 reports suspension no matter what `r` returned: its body only leaves `r`
            // by returning the marker after registering an observer, or by throwing.
            4 -> {
                (o(completion as fe.d_2, value as nh.h_2) as SuspendBlockLambda).r(Unit)
                ge.a_2.COROUTINE_SUSPENDED
            }
            6 -> {
                // The channel value is unwrapped and rewrapped in a new mh.o_2 before `o` stores
                // it in `second`.
                val channelValue = (value as mh.o_2).a
                (o(completion as fe.d_2, mh.o_2(channelValue)) as SuspendBlockLambda).r(Unit)
            }
            // Variant 7 expects an nh.q0_2 argument. Every variant not named here casts its
            // argument to kh.z_2, even those that never read it, so a different type fails here
            // with ClassCastException.
            7 -> (o(completion as fe.d_2, value as nh.q0_2) as SuspendBlockLambda).r(Unit)
            else -> (o(completion as fe.d_2, value as kh.z_2) as SuspendBlockLambda).r(Unit)
        }
    }

    /**
     * Builds the instance that actually runs. Captured slots are copied unchanged, and only
     * variants 1, 3, 4, 6 and 7 keep `value`; the others drop it.
     */
    override fun o(completion: fe.d_2?, value: Any?): fe.d_2 {
        return when (variant) {
            // The mutex and block move back to `fourth` and `third`; the scratch slots start
            // empty.
            0 -> SuspendBlockLambda(fourth as th.d_2, third as pe.c_2, completion)
            1 -> {
                val lambda = SuspendBlockLambda(third as b0_2, fourth as s_2, second as pe.c_2, completion)
                // The scope argument becomes `first`, where label 0 of variant 1 reads it as
                // kh.z_2.
                lambda.first = value
                lambda
            }
            2 -> SuspendBlockLambda(
                first as nh.g_2, second as kh.w_2, third as ImageView, fourth as ShimmerFrameLayout, completion, 2
            )
            3 -> {
                // `first` receives the scope; `r` takes its context element with key fe.e_2.i from
                // it.
                val lambda = SuspendBlockLambda(second as e4.x_2, third as kh.m_2, fourth as k, completion, 3)
                lambda.first = value
                lambda
            }
            4 -> {
                // `first` receives the collector that later gets table invalidations.
                @Suppress("UNCHECKED_CAST")
                val lambda = SuspendBlockLambda(
                    second as e4.r0_2, third as IntArray, fourth as Array<String>, completion, 4
                )
                lambda.first = value
                lambda
            }
            5 -> SuspendBlockLambda(
                first as WhitelistState, second as String, third as AppsViewModel, fourth as pe.b_2, completion, 5
            )
            6 -> {
                val lastValue = third as qe.u_2
                val lambda = SuspendBlockLambda(completion, fourth as nh.h_2, lastValue)
                // `second` holds the channel value that label 0 of variant 6 unwraps.
                lambda.second = value
                lambda
            }
            7 -> {
                // The nh.q0_2 argument goes to `first`, and its ordinal picks the action in `r`.
                val lambda = SuspendBlockLambda(second as nh.g_2, third as nh.z0_2, fourth, completion, 7)
                lambda.first = value
                lambda
            }
            8 -> SuspendBlockLambda(first as nh.s0_2, second as nh.g_2, third as nh.z0_2, fourth, completion, 8)
            // Variants 9 and 10 differ only in the value type (String versus Set) and in the
            // selector numbers passed to the preference helpers.
            9 -> SuspendBlockLambda(
                first as SettingsStore, second as String, third as String, fourth as m1.e_2, completion, 9
            )
            10 -> SuspendBlockLambda(
                first as SettingsStore, second as String, third as Set<*>, fourth as m1.e_2, completion, 10
            )
            // The fragment appears twice, as `first` and `second`, matching the fragment
            // constructor's parameter order.
            11 -> SuspendBlockLambda(
                first as FragmentRefreshRates, completion, second as FragmentRefreshRates,
                third as String, fourth as String, 11
            )
            12 -> SuspendBlockLambda(
                first as FragmentScreenOff, completion, second as FragmentScreenOff,
                third as String, fourth as String, 12
            )
            13 -> SuspendBlockLambda(
                first as k5.y_2, second as s5.n_2, third as t5.n_2, fourth as Context, completion, 13
            )
            14 -> SuspendBlockLambda(
                first as h7.b_2, second as s5.n_2, third as AtomicInteger, fourth as c9.a_2, completion, 14
            )
            else -> SuspendBlockLambda(
                first as ConstraintTrackingWorker, second as k5.y_2, third as h7.b_2, fourth as s5.n_2, completion, 15
            )
        }
    }

    /**
     * Returns the suspension marker when the body is parked, or its final value, usually Unit;
     * variants 13 and 15 return the result of their last call.
     */
    override fun r(result: Any?): Any? {
        val suspended = ge.a_2.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // Runs the block in its own scope while the mutex is held
                val mutex: th.a_2
                val block: Any?
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val lock = fourth as th.d_2
                        val action = third
                        first = lock
                        second = action
                        label = 1
                        // If `e` completes without suspending, execution falls through with the
                        // locals already set and never visits label 1.
                        if (lock.e(this) == suspended) {
                            return suspended
                        }
                        mutex = lock
                        block = action
                    }
                    1 -> {
                        block = second
                        mutex = first as th.a_2
                        l5.v_2.V(result)
                    }
                    // Resumption after the scoped call: `mutex.a(null)` runs on the failure path
                    // and on the success path before Unit is returned.
                    2 -> {
                        mutex = first as th.a_2
                        try {
                            l5.v_2.V(result)
                        } catch (e: Throwable) {
                            mutex.a(null)
                            throw e
                        }
                        mutex.a(null)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The try makes sure `mutex.a(null)` still runs if building or starting the scoped
                // call throws before any suspension.
                try {
                    val scoped = k(1, null, block)
                    first = mutex
                    // The block reference is cleared so only the mutex is kept for label 2.
                    second = null
                    label = 2
                    if (kh.c0_2.i(scoped, this) == suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    mutex.a(null)
                    throw e
                }
                // Path taken when the scoped call finished without suspending; label 2 does the
                // same release after a resume.
                mutex.a(null)
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val scope = first as kh.z_2
                        val dispatcher = ph.m_2.a.m
                        // The lifecycle, state, scope and block are all handed to r0_2, which runs
                        // through `kh.c0_2.E` on the chosen dispatcher; label 1 just returns Unit
                        // after it resumes.
                        val block = r0_2(third as b0_2, fourth as s_2, scope, second as pe.c_2, null)
                        label = 1
                        if (kh.c0_2.E(dispatcher, block, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val flow = first as nh.g_2
                        val dispatcher = second as kh.w_2
                        val image = third as ImageView
                        val shimmer = fourth as ShimmerFrameLayout
                        label = 1
                        // The flow, moved onto the given dispatcher through `nh.o0_2.n`, is
                        // collected into an ImageFlowCollector bound to the image and shimmer
                        // views. The collection result is ignored and Unit is returned.
                        val collected = nh.o0_2.n(flow, dispatcher).b(ImageFlowCollector(1, image, shimmer), this)
                        if (collected == suspended) {
                            return suspended
                        }
                    }
                    1 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val continuation: fe.d_2
                val value: Any?
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        // The `!!` throws NullPointerException if the scope's context has no
                        // element for key fe.e_2.i.
                        val interceptor = (first as kh.z_2).o().t(fe.e_2.i)!! as fe.f_2
                        val database = second as e4.x_2
                        val element = e4.e0_2(interceptor)
                        val context = m6.e_2.V(interceptor as fe.a_2, element)
                        val threadLocal = database.i
                        // The derived context is `context` extended with a ph.t_2 built from it
                        // and the database's `i` field, and the block runs in it.
                        val transactionContext = context.F(ph.t_2(context, threadLocal))
                        val pending = third as kh.m_2
                        val block = fourth as k
                        // Only the pending continuation is saved; it is the one thing label 1
                        // needs to deliver the block's result.
                        first = pending
                        label = 1
                        value = kh.c0_2.E(transactionContext, block, this)
                        if (value == suspended) {
                            return suspended
                        }
                        continuation = pending
                    }
                    1 -> {
                        continuation = first as fe.d_2
                        l5.v_2.V(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Hands the block's result to the pending continuation, whether it arrived at once
                // or after a resume. If the block throws, `f` is never called and the exception
                // propagates.
                continuation.f(value)
                return Unit
            }
            4 -> {
                // The table ids and tracker are read on every entry because `releaseTables` needs
                // them in whichever label ends the body.
                val tableIds = third as IntArray
                val tracker = second as e4.r0_2

                // Drops the observer counts added for these tables
                fun releaseTables() {
                    val observed = tracker.h
                    val lock = observed.a
                    lock.lock()
                    try {
                        var removed = false
                        for (tableId in tableIds) {
                            // Post-decrement compared with 1 means the count has just reached 0.
                            // For example, b[4] = 1 becomes 0 and sets `observed.d`.
                            if (observed.b[tableId]-- == 1L) {
                                observed.d = true
                                removed = true
                            }
                        }
                        if (!removed && !observed.d) {
                            val pendingSync = observed.f
                        }
                    } finally {
                        lock.unlock()
                    }
                }

                val collector: nh.h_2
                var context: Any? = null
                var syncTables = false
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        collector = first as nh.h_2
                        val observed = tracker.h
                        val lock = observed.a
                        lock.lock()
                        val needsSync = try {
                            var added = false
                            for (tableId in tableIds) {
                                // Post-increment compared with 0 means the table had no observers
                                // before. For ids [3, 5] with b[3] = 0 and b[5] = 2, b[3] becomes
                                // 1 and `added` is true, while b[5] becomes 3.
                                if (observed.b[tableId]++ == 0L) {
                                    observed.d = true
                                    added = true
                                }
                            }
                            // A sync step is needed when any table was newly counted, or when
                            // `observed.d` or `observed.f` is already set.
                            added || observed.d || observed.f
                        } finally {
                            lock.unlock()
                        }
                        if (needsSync) {
                            first = collector
                            label = 1
                            // The value returned here is later used as an fe.i_2 context for the
                            // sync call. The collector is saved first so that label 1 can recover
                            // it.
                            context = k5.l0_2.s(tracker.a, false, this)
                            if (context == suspended) {
                                return suspended
                            }
                            syncTables = true
                        }
                    }
                    1 -> {
                        collector = first as nh.h_2
                        l5.v_2.V(result)
                        context = result
                        syncTables = true
                    }
                    // Resumed after the sync call; goes straight on to registering the observer.
                    2 -> {
                        collector = first as nh.h_2
                        l5.v_2.V(result)
                    }
                    // Resumption after the observer was registered always ends in an exception,
                    // either from `V` or from `be.c_2`, and the counts taken at label 0 are
                    // released first.
                    3 -> {
                        try {
                            l5.v_2.V(result)
                            throw be.c_2(0)
                        } catch (e: Throwable) {
                            releaseTables()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The sync runs `aa.c_2(11, null, tracker)` in the context from `k5.l0_2.s`, and
                // the collector is kept in `first` across that suspension.
                if (syncTables) {
                    first = collector
                    label = 2
                    if (kh.c0_2.E(context as fe.i_2, aa.c_2(11, null, tracker), this) == suspended) {
                        return suspended
                    }
                }
                try {
                    // A fresh qe.u_2 is shared with the observer alongside the collector, the
                    // names array in `fourth`, and the table ids.
                    val latest = qe.u_2()
                    val invalidations = tracker.i
                    @Suppress("UNCHECKED_CAST")
                    val observer = e4.k0_2(latest, collector, fourth as Array<String>, tableIds)
                    // The collector slot is cleared, and the marker is returned without checking
                    // `invalidations.a`. The body only continues at label 3, which throws.
                    first = null
                    label = 3
                    invalidations.a(observer, this)
                    return suspended
                } catch (e: Throwable) {
                    // If building or registering the observer throws, the per-table counts added
                    // at label 0 are undone before rethrowing.
                    releaseTables()
                    throw e
                }
            }
            5 -> {
                val callback = fourth as pe.b_2
                val viewModel = third as AppsViewModel
                val state = first as WhitelistState
                val packageName = second as String
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        // Adds the app to or removes it from the doze whitelist
                        val output = when (state.ordinal) {
                            0 -> RootShell.execute("dumpsys deviceidle sys-whitelist +$packageName")
                            1 -> RootShell.execute("dumpsys deviceidle sys-whitelist -$packageName")
                            else -> throw be.c_2(0)
                        }
                        // Success is judged by the shell output containing the package name. Null
                        // output, or output without the name, takes the branch at label 1.
                        if (output != null && output.contains(packageName)) {
                            val uiState = viewModel.uiState
                            // Repeats until `uiState.i(current, updated)` returns true,
                            // recomputing `updated` from the latest `j()` value on each pass.
                            do {
                                val current = uiState.j()
                                var updated = current as AppsUiState
                                val apps = updated.apps
                                // For apps [a, b] and packageName b, index is 1, and item 1 is
                                // replaced with a copy that keeps its packageName, label and icon
                                // but carries the new state. With no match, `updated` stays equal
                                // to `current`.
                                val index = apps.indexOfFirst { it.packageName == packageName }
                                if (index != -1) {
                                    val list = apps.toMutableList()
                                    val item = list[index]
                                    list[index] = AppItem(item.packageName, item.label, state, item.icon)
                                    updated = AppsUiState(list, updated.isLoading)
                                }
                            } while (!uiState.i(current, updated))
                            // After the state update, CallbackInvokeLambda(3, null, callback) runs
                            // through `kh.c0_2.E` on `ph.m_2.a`, and label 2 returns Unit once it
                            // resumes.
                            label = 2
                            if (kh.c0_2.E(ph.m_2.a, CallbackInvokeLambda(3, null, callback), this) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Failure path: MainThreadLambda(viewModel, callback, null, 18) runs
                        // through the same `kh.c0_2.E` call instead of the callback invoker.
                        label = 1
                        if (kh.c0_2.E(ph.m_2.a, MainThreadLambda(viewModel, callback, null, 18), this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> l5.v_2.V(result)
                    2 -> {
                        l5.v_2.V(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val value = (second as mh.o_2).a
                        val lastValue = third as qe.u_2
                        // Values that are not mh.n_2 are only remembered in `lastValue.i`, and
                        // nothing is emitted for them.
                        val isFailure = value is mh.n_2
                        if (!isFailure) {
                            lastValue.i = value
                        }
                        val downstream = fourth as nh.h_2
                        if (isFailure) {
                            // An mh.m_2 value carrying a non-null `a` is rethrown, and nothing is
                            // emitted.
                            val cause = (value as? mh.m_2)?.a
                            if (cause != null) {
                                throw cause
                            }
                            val pending = lastValue.i
                            if (pending != null) {
                                // The remembered value is emitted once, with the marker `oh.c_2.b`
                                // turned into null. For values x then y followed by a failure with
                                // no cause, y is emitted.
                                val emitted = if (pending != oh.c_2.b) pending else null
                                // The value and lastValue are saved before `h` because label 1
                                // must still reset `lastValue.i`.
                                second = value
                                first = lastValue
                                label = 1
                                if (downstream.h(emitted, this) == suspended) {
                                    return suspended
                                }
                            }
                            // After a failure, `lastValue.i` is always set to `oh.c_2.d`, whether
                            // or not anything was emitted.
                            lastValue.i = oh.c_2.d
                        }
                    }
                    1 -> {
                        val lastValue = first as qe.u_2
                        l5.v_2.V(result)
                        lastValue.i = oh.c_2.d
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                val state = third as nh.z0_2
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        // Ordinal 0 collects upstream into the state flow, 1 does nothing, 2
                        // resets the state to the initial value, and any other ordinal throws.
                        when ((first as nh.q0_2).ordinal) {
                            0 -> {
                                val upstream = second as nh.g_2
                                label = 1
                                if (upstream.b(state, this) == suspended) {
                                    return suspended
                                }
                            }
                            1 -> {}
                            2 -> {
                                val initial = fourth
                                // When the initial value is the marker `nh.o0_2.a`, there is
                                // nothing to reset to, so the reset is rejected.
                                if (initial == nh.o0_2.a) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                state.k(initial)
                            }
                            else -> throw be.c_2(0)
                        }
                    }
                    1 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val upstream = second as nh.g_2
                val state = third as nh.z0_2
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val started = first as nh.s0_2
                        // When `started` equals `nh.r0_2.a`, upstream is collected into the state
                        // at once and the body ends at label 1.
                        if (started == nh.r0_2.a) {
                            label = 1
                            if (upstream.b(state, this) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Any other `started` value besides `nh.r0_2.b` turns the state's `g()`
                        // value into commands through `started.a`. Each command is handled by a
                        // variant-7 lambda built with upstream, state and the initial value in
                        // `fourth`.
                        if (started != nh.r0_2.b) {
                            val commands = nh.o0_2.i(started.a(state.g()))
                            val onCommand = SuspendBlockLambda(upstream, state, fourth, null, 7)
                            label = 4
                            if (nh.o0_2.f(commands, onCommand, this) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Waits for the first subscriber before collecting
                        val subscriptionCount = state.g()
                        // After this wait, label 2 falls through to the shared collection at label
                        // 3.
                        val firstSubscriber = nh.e0_2(2, null, 0)
                        label = 2
                        if (nh.o0_2.l(subscriptionCount, firstSubscriber, this) == suspended) {
                            return suspended
                        }
                    }
                    // Labels 1, 3 and 4 each follow the end of a collection, so the body just
                    // returns Unit.
                    1, 3, 4 -> {
                        l5.v_2.V(result)
                        return Unit
                    }
                    2 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached when the wait for `nh.r0_2.b` ends, either directly or through label 2.
                label = 3
                if (upstream.b(state, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            9 -> {
                val value = third as String
                val key = fourth as m1.e_2
                val settings = first as SettingsStore
                val dataStore = settings.dataStore as j1.f_2
                var pendingEdit = false
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        // The current stored value is read through KeyedPreferenceFlow with
                        // selector 6 and awaited. Its result is discarded, and the edit follows in
                        // both the direct and the resumed case.
                        val stored = KeyedPreferenceFlow(dataStore.b(), key, 6)
                        label = 1
                        if (nh.o0_2.m(stored, this) == suspended) {
                            return suspended
                        }
                        pendingEdit = true
                    }
                    1 -> {
                        l5.v_2.V(result)
                        pendingEdit = true
                    }
                    2 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (pendingEdit) {
                    label = 2
                    // The edit runs through `v.a_2.j` on the data store with
                    // PreferenceEditLambda(key, value, null, 5). Label 2 resumes after it and
                    // skips straight to notifying listeners.
                    if (v.a_2.j(dataStore, PreferenceEditLambda(key, value, null, 5), this) == suspended) {
                        return suspended
                    }
                }
                // A CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
                // during a callback do not change this loop. Each listener receives the value and
                // the key string in `second`.
                val iterator = (settings.listeners as CopyOnWriteArraySet<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as PreferenceListener).onPreferenceChanged(value, second as String)
                }
                return Unit
            }
            10 -> {
                val value = third as Set<*>
                val key = fourth as m1.e_2
                val settings = first as SettingsStore
                val dataStore = settings.dataStore as j1.f_2
                var pendingEdit = false
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        // Same flow as variant 9, for a set value, using selector 7 here and 6 for
                        // the edit.
                        val stored = KeyedPreferenceFlow(dataStore.b(), key, 7)
                        label = 1
                        if (nh.o0_2.m(stored, this) == suspended) {
                            return suspended
                        }
                        pendingEdit = true
                    }
                    1 -> {
                        l5.v_2.V(result)
                        pendingEdit = true
                    }
                    2 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (pendingEdit) {
                    label = 2
                    if (v.a_2.j(dataStore, PreferenceEditLambda(key, value, null, 6), this) == suspended) {
                        return suspended
                    }
                }
                val iterator = (settings.listeners as CopyOnWriteArraySet<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as PreferenceListener).onPreferenceChanged(value, second as String)
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        // `c()` is called on the owner from `s()` before its `m` lifecycle is
                        // read.
                        val owner = (first as FragmentRefreshRates).s()
                        owner.c()
                        val lifecycle = owner.m
                        val state = s_2.STARTED
                        // The started block receives the target fragment and both strings. The
                        // fragment in `first` only supplies the lifecycle owner.
                        val block = RefreshRatesStartedBlock(
                            null, second as FragmentRefreshRates, third as String, fourth as String
                        )
                        label = 1
                        // STARTED is passed with the block; the lambda resumes in state 1 when
                        // repeatOnLifecycle returns.
                        if (suspend { lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val owner = (first as FragmentScreenOff).s()
                        owner.c()
                        val lifecycle = owner.m
                        val state = s_2.STARTED
                        val block = ScreenOffStartedBlock(
                            null, second as FragmentScreenOff, third as String, fourth as String
                        )
                        label = 1
                        // Same pattern as variant 11 with ScreenOffStartedBlock: label 1 runs once
                        // `repeatOnLifecycle` returns.
                        if (suspend { lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val workSpec = second as s5.n_2
                val worker = first as k5.y_2
                val info: Any?
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val future = worker.a()
                        label = 1
                        // Awaits the future from `worker.a()` through `l5.k0_2.a`, and label 1
                        // takes the value from `result` after a resume.
                        info = l5.k0_2.a(future, worker, this)
                        if (info == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        l5.v_2.V(result)
                        info = result
                    }
                    2 -> {
                        l5.v_2.V(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null value fails with a message naming the work spec's `c` field.
                val foregroundInfo = info as k5.p_2?
                if (foregroundInfo == null) {
                    throw IllegalStateException(
                        "Worker was marked important (${workSpec.c}) but did not provide ForegroundInfo"
                    )
                }
                k5.z_2.a()
                val updater = third as t5.n_2
                val context = fourth as Context
                val id = worker.j.a
                val executor = updater.a.a
                // The foreground update is built from the updater, the worker's id, the info and
                // the context, then run on the updater's executor through `bb.b_2` and wrapped by
                // `m6.b_2.o`.
                val setForeground = t5.m_2(updater, id, foregroundInfo, context, 0)
                val future = m6.b_2.o(bb.b_2(1, executor, setForeground))
                label = 2
                // Returns whatever `m6.c_2.a` gives, either the marker or a value. Label 2 then
                // returns the resumed result as the body's result.
                return m6.c_2.a(future, this)
            }
            14 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val tracker = first as h7.b_2
                        val workSpec = second as s5.n_2
                        label = 1
                        // The awaited value is stored as an Int in the AtomicInteger, so a Long 3
                        // becomes 3 and larger values are truncated by `toInt`. Then
                        // `cancel(true)` is called on the c9.a_2 in `fourth`.
                        value = v5.f_2.a(tracker, workSpec, this)
                        if (value == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        l5.v_2.V(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (third as AtomicInteger).set((value as Number).toInt())
                (fourth as c9.a_2).cancel(true)
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val worker = first as ConstraintTrackingWorker
                        val delegate = second as k5.y_2
                        val tracker = third as h7.b_2
                        val workSpec = fourth as s5.n_2
                        // The label is set before the call, so if `ConstraintTrackingWorker.e`
                        // suspends, label 1 returns the resumed value as this body's result.
                        label = 1
                        return ConstraintTrackingWorker.e(worker, delegate, tracker, workSpec, this)
                    }
                    1 -> {
                        l5.v_2.V(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
