@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.worker

import app.worker.b0_2
import app.worker.k
import androidx.lifecycle.Lifecycle.State as s_2
import app.worker.z0_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.awaitWithin
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.datastore.preferences.core.edit
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import settings.SettingsStore
import android.content.Context
import android.widget.ImageView
import androidx.work.impl.workers.ConstraintTrackingWorker
import apps.AppItem
import apps.WhitelistState
import com.facebook.shimmer.ShimmerFrameLayout
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import image.ImageFlowCollector
import settings.PreferenceListener
import settings.onPreferenceChanged
import apps.icon
import viewmodel.apps
import viewmodel.uiState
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
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine in r(). Each variant sets it before any call that may
     * suspend, so a resume continues at the next step. Every branch throws IllegalStateException
     * for a label it doesn't use.
     */
    @JvmField
    var label = 0

    /**
     * Variant 1 keeps the block in second, the lifecycle in third and the state in fourth; first
     * is filled with the scope in o().
     */
    constructor(lifecycle: b0_2, state: s_2, block: pe.c_2, completion: fe.d_2?) :
        this(1, null, block, lifecycle, state, completion)

    /**
     * Variant 6 keeps the shared holder in third and the downstream collector in fourth; o() puts
     * the channel result in second.
     */
    constructor(completion: fe.d_2?, collector: nh.h_2, lastValue: qe.u_2) :
        this(6, null, null, lastValue, collector, completion)

    constructor(second: Any?, third: Any?, fourth: Any?, completion: fe.d_2?, variant: Int) :
        this(variant, null, second, third, fourth, completion)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: fe.d_2?, variant: Int) :
        this(variant, first, second, third, fourth, completion)

    /**
     * The fragment goes in first and the target fragment in second, followed by the two strings.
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
     * Variant 0 keeps the mutex in fourth and the block in third, leaving first and second free to
     * carry state across suspension.
     */
    constructor(mutex: th.d_2, block: pe.c_2, completion: fe.d_2?) :
        this(0, null, null, block, mutex, completion)

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (variant) {
            4 -> {
                (o(completion as fe.d_2, value as nh.h_2) as SuspendBlockLambda).r(Unit)
                // Variant 4 never returns normally from r(). It either suspends or throws, so this
                // always reports suspension.
                ge.a_2.COROUTINE_SUSPENDED
            }
            6 -> {
                (o(completion as Continuation<Any?>, value) as SuspendBlockLambda).r(Unit)
            }
            7 -> (o(completion as fe.d_2, value as nh.q0_2) as SuspendBlockLambda).r(Unit)
            else -> (o(completion as fe.d_2, value as kh.z_2) as SuspendBlockLambda).r(Unit)
        }
    }

    /**
     * Builds a fresh instance per invocation. Variants 1, 3, 4 and 7 store the invocation argument
     * in first and variant 6 in second. All other variants ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(completion as Continuation<Any?>, value) as Continuation<Unit>

    fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> SuspendBlockLambda(fourth as th.d_2, third as pe.c_2, completion)
            1 -> {
                val lambda = SuspendBlockLambda(third as b0_2, fourth as s_2, second as pe.c_2, completion)
                lambda.first = value
                lambda
            }
            2 -> SuspendBlockLambda(
                first as nh.g_2, second as kh.w_2, third as ImageView, fourth as ShimmerFrameLayout, completion, 2
            )
            3 -> {
                val lambda = SuspendBlockLambda(second as RoomDatabase, third as CancellableContinuation<Any?>, fourth as k, completion, 3)
                lambda.first = value
                lambda
            }
            4 -> {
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
                lambda.second = value
                lambda
            }
            7 -> {
                val lambda = SuspendBlockLambda(second as nh.g_2, third as nh.z0_2, fourth, completion, 7)
                lambda.first = value
                lambda
            }
            8 -> SuspendBlockLambda(first as nh.s0_2, second as nh.g_2, third as nh.z0_2, fourth, completion, 8)
            9 -> SuspendBlockLambda(
                first as SettingsStore, second as String, third as String, fourth as androidx.datastore.preferences.core.Preferences.Key<String>, completion, 9
            )
            10 -> SuspendBlockLambda(
                first as SettingsStore, second as String, third as Set<*>, fourth as androidx.datastore.preferences.core.Preferences.Key<Set<String>>, completion, 10
            )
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
                first as WorkConstraintsTracker, second as WorkSpec, third as AtomicInteger, fourth as ListenableFuture<*>, completion, 14
            )
            else -> SuspendBlockLambda(
                first as ConstraintTrackingWorker, second as ListenableWorker, third as WorkConstraintsTracker, fourth as WorkSpec, completion, 15
            )
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = r(result.value)

    fun r(result: Any?): Any? {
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
                        // Lock and block are kept in fields so they survive suspension and are
                        // restored in state 1.
                        first = lock
                        second = action
                        label = 1
                        // Label is already 1, so a resume after the lock is acquired continues in
                        // state 1.
                        if (suspend { lock.lock(null) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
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
                    2 -> {
                        mutex = first as th.a_2
                        try {
                            l5.v_2.V(result)
                        } catch (e: Throwable) {
                            // a(null) runs on both the normal and the exceptional exit of state 2,
                            // so the mutex is never left held after the block ends.
                            mutex.unlock(null)
                            throw e
                        }
                        mutex.unlock(null)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val scoped = block as suspend CoroutineScope.() -> Any?
                    first = mutex
                    // The block is no longer needed once it has run, so only the mutex stays
                    // referenced.
                    second = null
                    label = 2
                    if (suspend { coroutineScope(scoped) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // The mutex is released if building or starting the scoped block throws.
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val block = second as suspend CoroutineScope.() -> Unit
                        label = 1
                        // Runs the block each time the lifecycle reaches the state and resumes in
                        // state 1 once the lifecycle is destroyed.
                        if (suspend { (third as b0_2).repeatOnLifecycle(fourth as s_2, block) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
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
                        // The flow is moved to the given dispatcher before being collected into
                        // the image and shimmer views.
                        val collected = suspend { flow.flowOn(dispatcher).collect(ImageFlowCollector(1, image)) }.startCoroutineUninterceptedOrReturn(this)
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
                        // The scope's context must contain an interceptor. Otherwise `!!` throws
                        // before any work starts.
                        val interceptor = (first as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                        val database = second as e4.x_2
                        val pending = third as kh.m_2
                        val block = fourth as k
                        // The pending continuation is saved so state 1 can complete it with the
                        // block's result.
                        first = pending
                        label = 1
                        value = suspend { database.withTransaction { withContext(interceptor) { (block as suspend CoroutineScope.() -> Any?)(this) } } }
                            .startCoroutineUninterceptedOrReturn(this)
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
                // On both paths the block's result, or the value it resumed with, completes the
                // pending continuation.
                continuation.resumeWith(Result.success(value))
                return Unit
            }
            4 -> {
                val tracker = second as e4.r0_2
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val collector = first as FlowCollector<Any?>
                        // State 3 never reads first, so the collector reference is dropped before
                        // suspending.
                        first = null
                        label = 3
                        // The tracker's flow registers an observer for these tables and hands the
                        // invalidated ones to the collector until cancelled.
                        return suspend { tracker.createFlow(*(fourth as Array<String>)).collect(collector) }
                            .startCoroutineUninterceptedOrReturn(this)
                    }
                    3 -> {
                        l5.v_2.V(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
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
                            0 -> RootShell.runCommandOutput("dumpsys deviceidle sys-whitelist +$packageName")
                            1 -> RootShell.runCommandOutput("dumpsys deviceidle sys-whitelist -$packageName")
                            else -> throw be.c_2(0)
                        }
                        // The command counts as applied only if its output mentions the package.
                        // Otherwise the callback gets false.
                        if (output != null && output.contains(packageName)) {
                            val uiState = viewModel.uiState
                            // Compare-and-set retry. If i() fails because the state changed
                            // meanwhile, the item is looked up again in the fresh state.
                            do {
                                val current = uiState.value
                                var updated = current as AppsUiState
                                val apps = updated.apps
                                val index = apps.indexOfFirst { it.packageName == packageName }
                                // An app missing from the list leaves the state unchanged, and
                                // that unchanged state is still written.
                                if (index != -1) {
                                    val list = apps.toMutableList()
                                    val item = list[index]
                                    // Only the whitelist state changes; package name, label and
                                    // icon are carried over.
                                    list[index] = AppItem(item.packageName, item.label, state, item.icon)
                                    updated = AppsUiState(list, updated.isLoading)
                                }
                            } while (!uiState.compareAndSet(current, updated))
                            label = 2
                            // The callback runs on the main thread only after the UI state was
                            // updated.
                            if (suspend { withContext(Dispatchers.Main) { callback(true) } }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        label = 1
                        if (suspend { withContext(Dispatchers.Main) { callback(false) } }.startCoroutineUninterceptedOrReturn(this) == suspended) {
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
                        // Reads the channel result carried in second, which o() filled.
                        val value = second as ChannelResult<Any?>
                        val lastValue = third as qe.u_2
                        val isFailure = value.isFailure
                        if (!isFailure) {
                            // Each successful value overwrites the last one, so only the most
                            // recent is emitted on close.
                            lastValue.element = value.getOrThrow()
                        }
                        val downstream = fourth as nh.h_2
                        if (isFailure) {
                            // A failure with a cause rethrows it and emits nothing pending.
                            val cause = value.exceptionOrNull()
                            if (cause != null) {
                                throw cause
                            }
                            val pending = lastValue.element
                            if (pending != null) {
                                // A pending oh.c_2.b marker is emitted as null.
                                val emitted = if (pending != kotlinx.coroutines.flow.internal.NULL) pending else null
                                second = value
                                first = lastValue
                                label = 1
                                if (suspend { downstream.emit(emitted) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                                    return suspended
                                }
                            }
                            // After a close the holder is set to oh.c_2.d, whether or not a value
                            // was emitted.
                            lastValue.element = kotlinx.coroutines.flow.internal.DONE
                        }
                    }
                    1 -> {
                        val lastValue = first as qe.u_2
                        l5.v_2.V(result)
                        lastValue.element = kotlinx.coroutines.flow.internal.DONE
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
                        // Ordinal 0 collects the upstream into the state, ordinal 1 does nothing,
                        // and ordinal 2 resets the state to the initial value.
                        when ((first as nh.q0_2).ordinal) {
                            0 -> {
                                val upstream = second as nh.g_2
                                label = 1
                                if (suspend { upstream.collect(state) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                                    return suspended
                                }
                            }
                            1 -> {}
                            2 -> {
                                val initial = fourth
                                // No reset is possible when the initial value is the NO_VALUE
                                // marker.
                                if (initial == kotlinx.coroutines.flow.NO_VALUE) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                state.value = initial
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
                        // Eagerly starts collecting at once and Lazily waits for a subscriber.
                        // Any other policy maps subscription counts into commands.
                        if (started == SharingStarted.Eagerly) {
                            label = 1
                            if (suspend { upstream.collect(state) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        if (started != SharingStarted.Lazily) {
                            // The commands come from started.command applied to the subscription
                            // count, without repeats.
                            val commands = started.command(state.subscriptionCount).distinctUntilChanged()
                            // A variant 7 instance per command. o() puts each command into first.
                            val onCommand = SuspendBlockLambda(upstream, state, fourth, null, 7)
                            // Labels 1, 3 and 4 are terminal. Each is set right before the last
                            // call of its path.
                            label = 4
                            if (suspend { commands.collectLatest(onCommand as suspend (SharingCommand) -> Unit) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Waits for the first subscriber before collecting
                        val subscriptionCount = state.subscriptionCount
                        label = 2
                        if (suspend { subscriptionCount.first { it > 0 } }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                            return suspended
                        }
                    }
                    1, 3, 4 -> {
                        l5.v_2.V(result)
                        return Unit
                    }
                    2 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only on the Lazily path after the subscriber wait finishes.
                label = 3
                if (suspend { upstream.collect(state) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
                return Unit
            }
            9 -> {
                val value = third as String
                val key = fourth as androidx.datastore.preferences.core.Preferences.Key<String>
                val settings = first as SettingsStore
                val dataStore = settings.dataStore
                var pendingEdit = false
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        // The stored value is read once before the edit. The edit runs on both
                        // resume paths, whatever that read returns.
                        val stored = dataStore.data.map { it[key] }
                        label = 1
                        if (suspend { stored.first() }.startCoroutineUninterceptedOrReturn(this) == suspended) {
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
                    // Writes the new value under the key; listeners are only told after the write
                    // completes.
                    if (suspend { dataStore.edit { it[key] = value } }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                // The CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
                // during notification don't affect this pass.
                val iterator = (settings.listeners as CopyOnWriteArraySet<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as PreferenceListener).onPreferenceChanged(value, second as String)
                }
                return Unit
            }
            10 -> {
                val value = third as Set<*>
                val key = fourth as androidx.datastore.preferences.core.Preferences.Key<Set<String>>
                val settings = first as SettingsStore
                val dataStore = settings.dataStore
                var pendingEdit = false
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val stored = dataStore.data.map { it[key] }
                        label = 1
                        if (suspend { stored.first() }.startCoroutineUninterceptedOrReturn(this) == suspended) {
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
                    // Same order as variant 9, but with a set value.
                    if (suspend { dataStore.edit { it[key] = value as Set<String> } }.startCoroutineUninterceptedOrReturn(this) == suspended) {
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
                        val owner = (first as FragmentRefreshRates).s()
                        val lifecycle = owner.lifecycle
                        val state = s_2.STARTED
                        val block = RefreshRatesStartedBlock(
                            null, second as FragmentRefreshRates, third as String, fourth as String
                        )
                        label = 1
                        // STARTED is passed with the block; the lambda resumes in state 1 when
                        // z0_2.h returns.
                        if (z0_2.h(lifecycle, state, block, this) == suspended) {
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
                        val lifecycle = owner.lifecycle
                        val state = s_2.STARTED
                        val block = ScreenOffStartedBlock(
                            null, second as FragmentScreenOff, third as String, fourth as String
                        )
                        label = 1
                        if (z0_2.h(lifecycle, state, block, this) == suspended) {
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
                        // Future from the worker, awaited within the worker's lifetime.
                        val future = worker.foregroundInfoAsync
                        label = 1
                        info = suspend { future.awaitWithin(worker) }.startCoroutineUninterceptedOrReturn(this)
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
                        // State 2 hands back the result of the foreground-update await unchanged.
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result means the worker gave no foreground info, which is rejected for
                // work marked important.
                val foregroundInfo = info as k5.p_2?
                if (foregroundInfo == null) {
                    throw IllegalStateException(
                        "Worker was marked important (${workSpec.workerClassName}) but did not provide ForegroundInfo"
                    )
                }
                Logger.get()
                val updater = third as t5.n_2
                val context = fourth as Context
                val id = worker.id
                // The updater runs the foreground change on its own executor.
                val future = updater.setForegroundAsync(context, id, foregroundInfo)
                label = 2
                // Label 2 is set first, so a suspended await resumes in state 2. A direct result
                // is returned as is.
                return suspend { future.awaitWithin(worker) }.startCoroutineUninterceptedOrReturn(this)
            }
            14 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val tracker = first as WorkConstraintsTracker
                        val workSpec = second as s5.n_2
                        label = 1
                        // The result must be a Number. Its Int value is stored in the third field.
                        value = suspend {
                            (tracker.track(workSpec).first { it is ConstraintsState.ConstraintsNotMet } as ConstraintsState.ConstraintsNotMet).reason
                        }.startCoroutineUninterceptedOrReturn(this)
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
                // The integer is stored before cancel(true), so it is already set when the
                // cancellation is seen.
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        l5.v_2.V(result)
                        val worker = first as ConstraintTrackingWorker
                        val delegate = second as k5.y_2
                        val tracker = third as WorkConstraintsTracker
                        val workSpec = fourth as s5.n_2
                        // Label 1 is set before the call, so a resume returns the call's result
                        // unchanged from state 1.
                        label = 1
                        return suspend { delegate.startWork().awaitWithin(delegate) }.startCoroutineUninterceptedOrReturn(this)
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
