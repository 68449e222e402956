package app.worker

import ambient.tasks.BatterySaverController
import ambient.tasks.SensorKeyController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import android.view.View
import app.profiles.live.ClickHandler
import app.ui.hierarchy.TabDelegate
import app.ui.hierarchy.TooltipPosition
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity
import app.rates.SwitchUpdateCoroutine
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Coroutine bodies started by the screen listeners, picked by kind. Kind 10 turns battery saver
 * on a while after the screen went off; kind 11 turns the sensors off a while after the device
 * locked. Both first wait for the job they replace to finish. Kinds 1 and 14 show a tip, 29 sets
 * the net-speed unit, 27 draws the screen-off tab's state (SwitchUpdateCoroutine) as it changes. Kind 19
 * (display profiles screen) has nothing to run here.
 */
class CoroutineBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Runs [block] and completes [deferred] with its outcome (the blocking runner in UiCoroutine waits on it). */
    constructor(deferred: CompletableDeferred<Any?>, block: Function2<*, *, *>, third: Any?) :
        this(deferred, block, third, RUN_AND_COMPLETE)

    /** The five-argument form the tip and tab callers use; the fourth argument is the activity again. */
    constructor(first: Any?, second: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") fourth: Any?, kind: Int) :
        this(first, second, third, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The shortcuts swipe tip points at the list; a tap on it stops it for good (ClickHandler mode 0).
            1 -> (first as ShortcutsActivity).run {
                layoutHelper = TabDelegate(binding.recyclerView as View).also {
                    it.text = second as String
                    it.clickListener = ClickHandler(0, this)
                    TabDelegate.show(it, TooltipPosition.DEFAULT)
                }
            }
            // Kind 14 (doze whitelist tip) shows the tip text over the screen.
            14 -> android.widget.Toast.makeText(first as android.content.Context, second as String, android.widget.Toast.LENGTH_LONG).show()
            27 -> (first as FragmentScreenOff).viewModel.stateFlow.filterNotNull()
                .collectLatest(SwitchUpdateCoroutine(first, second as String, third as String, null) as suspend (Any) -> Unit)
            29 -> (first as app.netspeed.ui.NetSpeedViewModel).setSpeedUnit(second as app.prefs.NetworkSpeedUnit)
            10 -> {
                (first as Job?)?.join()
                val controller = second as BatterySaverController
                delay(SCREEN_OFF_DELAY_MS)
                if (controller.state.vibrate || controller.state.notify) {
                    controller.setLowPowerMode(true, true)
                }
            }
            RUN_AND_COMPLETE -> {
                val deferred = first as CompletableDeferred<Any?>
                @Suppress("UNCHECKED_CAST")
                val block = second as suspend (CoroutineScope) -> Any?
                try {
                    deferred.complete(block(scope))
                } catch (e: Throwable) {
                    deferred.completeExceptionally(e)
                }
            }
            11 -> {
                (first as Job?)?.join()
                val controller = second as SensorKeyController
                delay(SCREEN_OFF_DELAY_MS)
                controller.requestRefresh(true)
            }
        }
    }

    private companion object {
        const val SCREEN_OFF_DELAY_MS = 5_000L
        const val RUN_AND_COMPLETE = 7
    }
}
