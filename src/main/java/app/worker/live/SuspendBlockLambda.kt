@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.worker.live

import androidx.lifecycle.Lifecycle.State as s_2
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import apps.AppItem
import apps.WhitelistState
import apps.icon
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import viewmodel.apps
import viewmodel.uiState
import app.battery2.RootShell
import ui.BaseFragment
import ui.RefreshRatesStartedBlock
import ui.ScreenOffStartedBlock
import viewmodel.AppsUiState
import viewmodel.AppsViewModel

/**
 * The job variants of the first commit's merged suspend lambda (app/worker/SuspendBlockLambda.kt stays out: its other
 * variants work Room's, WorkManager's, DataStore's and the image loader's internals): variant 5 adds an app to or
 * removes it from the doze whitelist through root; 11 and 12 run the refresh-rate and screen-off tabs' blocks while
 * the tab is started.
 */
class SuspendBlockLambda private constructor(
    @JvmField val variant: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: fe.d_2?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /** Resume point of the state machine in r(). */
    @JvmField
    var label = 0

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

    override fun invoke(value: Any?, completion: Any?): Any? =
        (o(completion as fe.d_2, value as kh.z_2) as SuspendBlockLambda).r(Unit)

    /** Builds a fresh instance per invocation; the invocation argument is not used. */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(completion as Continuation<Any?>, value) as Continuation<Unit>

    fun o(completion: Continuation<Any?>?, @Suppress("UNUSED_PARAMETER") value: Any?): Continuation<Any?> {
        return when (variant) {
            5 -> SuspendBlockLambda(
                first as WhitelistState, second as String, third as AppsViewModel, fourth as pe.b_2, completion, 5
            )
            11 -> SuspendBlockLambda(
                first as FragmentRefreshRates, completion, second as FragmentRefreshRates,
                third as String, fourth as String, 11
            )
            else -> SuspendBlockLambda(
                first as FragmentScreenOff, completion, second as FragmentScreenOff,
                third as String, fourth as String, 12
            )
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = r(result.value)

    fun r(result: Any?): Any? {
        val suspended = ge.a_2.COROUTINE_SUSPENDED
        when (variant) {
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
                        val lifecycle = owner.lifecycle
                        val state = s_2.STARTED
                        val block = ScreenOffStartedBlock(
                            null, second as FragmentScreenOff, third as String, fourth as String
                        )
                        label = 1
                        if (suspend { lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> l5.v_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
        throw IllegalStateException("SuspendBlockLambda variant $variant")
    }
}
