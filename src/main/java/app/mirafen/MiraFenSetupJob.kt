/*
 * Drives the MiraFen screen's coroutine work, and the constructor arguments pick one of three
 * tasks by mode. Mode 0 passes every state emission from the view model to the activity. Mode 1
 * lowers the timer seek bar so it stays at least 20 below a dragged value. The other modes wait,
 * mark the dual-colour overlap points on the seek bars, then inflate the permission switch or card
 * and attach the listeners. The job reads and writes the activity's binding and view model
 * directly, so it must run while those views exist.
 */
package app.mirafen

import android.content.pm.PackageManager
import android.os.Process
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import system.SysCtrl

class MiraFenSetupJob(private val activity: MiraFenActivity, private val mode: Int, private val step: Int) : suspend (CoroutineScope) -> Unit {

    /** The screen's launches: kind 0 collects the state, 2 sets up the views. */
    constructor(activity: MiraFenActivity, unused: Continuation<*>?, kind: Int) : this(activity, kind, 0)

    /** The max slider's drag start: caps the pass-through bar at value - 20. */
    constructor(activity: MiraFenActivity, value: Int, unused: Continuation<*>?) : this(activity, 1, value)

    override suspend fun invoke(scope: CoroutineScope) = run()

    // Runs the task selected by mode: 0 collects state, 1 caps the timer seek bar, others set up the views
    suspend fun run() {
        when (mode) {
            0 -> collectPercent()
            1 -> updateSeek()
            else -> setupViews()
        }
    }

    /**
     * Suspends for as long as the launching scope lives: flowWithLifecycle collects only while the
     * activity is at least STARTED, and collectLatest cancels an unfinished onStateChanged call
     * when a newer state arrives.
     */
    suspend fun collectPercent(){
        activity.viewModel.state
            .flowWithLifecycle(activity.lifecycle)
            .collectLatest {
                activity.onStateChanged(it)
            }
    }

    suspend fun updateSeek(){
        activity.binding.psmBrimeNoContainer.timerSeekBar.run {
            // Only ever lowers the progress: with step 90, a progress of 75 becomes 70, while 60
            // stays.
            if (step - 20 < progress) progress = step - 20
        }
    }

    suspend fun setupViews(){
        delay(300)
            activity.binding.psmBrimeNoContainer.run {
                // The timer mark is threshold - 20 + schedule progress: with threshold 80 and
                // schedule progress 10 it is 70, and if the timer bar's max is also 70 the mark is
                // cleared. While config or its threshold is null, the timer mark is left as it is.
                val scheduleProgress = scheduleSeekBar.progress
                // Mark where the configured threshold falls on the timer seek bar; -1 clears the mark at the end
                activity.viewModel.state.value.config?.threshold?.let { it - 20 + scheduleProgress }
                    ?.let { point ->
                        timerSeekBar.run {
                            if (point == max) setOverlapPointForDualColor(-1) else setOverlapPointForDualColor(point)
                        }
                    }

                // The schedule bar's mark sits at least one past the threshold bar's minimum, so
                // min 0 and progress 0 give 1. It is cleared once it reaches the schedule bar's
                // max.
                val minPoint = thresholdSeekBar.run { progress.coerceAtLeast(min + 1) }
                scheduleSeekBar.run {
                    if (minPoint >= max) setOverlapPointForDualColor(-1) else setOverlapPointForDualColor(minPoint)
                }
            }

            delay(400)
            activity.binding.run{
                toolbarLayout.switchBar.b(
                    SwitchBarListener(activity, 3)
                )

                rsHzNpm.setOnCheckedChangedListener(SwitchListener(0, activity))
                // Exactly one of the two stubs is inflated, and that view becomes
                // activity.rootLayout. Only the switch variant is enabled or disabled, according
                // to whether this process holds WRITE_SECURE_SETTINGS.
                if (!SysCtrl.showCardItem) {
                   val  tvNpmHz =  activity.binding.tvPsmHz.inflate() as SwitchItemView
                    tvNpmHz.run {
                        isEnabled = activity.checkPermission(
                            "android.permission.WRITE_SECURE_SETTINGS",
                            Process.myPid(), Process.myUid()
                        ) == PackageManager.PERMISSION_GRANTED
                        summary = activity.getString(R.string.qs_tile_inf)
                        setOnCheckedChangedListener(SwitchCheckedListener(1, activity, this))
                        activity.rootLayout = tvNpmHz
                    }
                }else{
                   val  tvNpmHz =  activity.binding.tvNpmHz.inflate() as CardItemView
                    tvNpmHz.run {
                        summary = activity.getString(R.string.qs_tile_inf)
                        setOnClickListener(CardClickListener(1, activity))
                        activity.rootLayout = tvNpmHz
                    }
                }

                rsHzLowbat.setOnCheckedChangedListener(SwitchListener(1, activity))
                psmBrimeNoContainer.run{
                    enableSwitch.setOnCheckedChangedListener(SwitchCheckedListener(2, activity, psmBrimeNoContainer))
                    oneuiSettingsProcessControl.setOnCheckedChangeListener(CheckBoxListener(activity, 1))
                    thresholdSeekBar.setOnSeekBarChangeListener(activity.thresholdLazy.value)
                    scheduleSeekBar.setOnSeekBarChangeListener(activity.scheduleLazy.value)
                    timerSeekBar.setOnSeekBarChangeListener(activity.timerLazy.value)
                }
            }
    }
}
