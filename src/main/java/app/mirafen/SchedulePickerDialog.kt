/*
 * Shows the schedule editor as a time-picker dialog. A schedule passed in the arguments under
 * sched is edited; otherwise a new one starting now and ending an hour later is offered. onCreate
 * restores the schedule and pass-through support from the arguments or from the copy
 * onSaveInstanceState kept. onCreateDialog builds the picker with its cancel and delete buttons,
 * and onStart sizes the window to the theme's minimum dialog width. Picked values come back
 * through saveSchedule, which rewrites the schedule list through the shared activity view model.
 */
package app.mirafen

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.brabetra.gmh.R
import java.util.Calendar
import java.util.Locale
import schedule.ProBatSchedule
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SchedulePickerDialog : DialogFragment() {

    private val  viewModel by activityViewModels<MiraFenViewModel>()
    private var use24Hour: Boolean = true
    @JvmField var schedule: ProBatSchedule? = null
    private var supportPassThru: Boolean = false

    companion object{
        // Current time of day in minutes, shifted by the given number of minutes
        fun minutesOfDay(offset: Int): Int {
            // Calendar is lenient, so minutes past 59 roll over into the next hour and day. At
            // 23:30 an offset of 60 sets minute 90 and yields 0:30, which is 30. At 14:05 with
            // offset 0 it yields 845.
            val calendar = Calendar.getInstance()
            offset.takeIf { it!=0 }?.let{
                calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE).plus(it))
            }
            return calendar.run {
                get(Calendar.HOUR_OF_DAY) * 60 + get(
                    Calendar.MINUTE
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?: savedInstanceState?.getBundle("args"))?.let{args->
            schedule = BundleCompat.getParcelable(args, "sched", ProBatSchedule::class.java)
            supportPassThru = args.getBoolean("supportPassThru", false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("args", arguments)
        super.onSaveInstanceState(outState)
    }


    override fun onStart() {
        super.onStart()
        dialog?.let {
            val context = it.context
            val res = context.resources
            val config = res.configuration
            val dm = res.displayMetrics
            // Screen width in pixels, used as the base for fraction-typed widths: a 90% fraction
            // on a 1080-pixel screen gives 972.
            val max = (config.screenWidthDp *dm.density).toInt().toFloat()
            val base: Int = if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
                android.R.attr.windowMinWidthMinor
            else
                android.R.attr.windowMinWidthMajor
            // Apply the theme's minimum dialog width as the window width
            val amount = TypedValue().takeIf { value ->
                context.theme.resolveAttribute(base, value, true)
            }!!.run {
                // The attribute must resolve in the theme, or the !! above throws. A type that is
                // neither dimension nor fraction sets the width to 0.
                when (type) {
                    TypedValue.TYPE_DIMENSION -> getDimension(dm).toInt()
                    TypedValue.TYPE_FRACTION ->getFraction(max, max).toInt()
                    else -> 0
                }
            }

            val attributes = it.window!!.attributes
            attributes.width = amount
            it.window!!.attributes = attributes
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sch = schedule ?: ProBatSchedule(minutesOfDay(0), minutesOfDay(60), 85, 80, false, true, false, 84)

        // use24Hour holds the schedule's enabled flag, not the clock format, which comes from
        // DateFormat below. saveSchedule writes this flag back unchanged.
        use24Hour = sch.enabled

        // Requires the config to be loaded; a null config throws here.
        val limits = viewModel.state.value.config!!

        // The picker's lower bound is the configured threshold but never below 40, so a threshold
        // of 30 gives 40. The dialog fragment itself is passed as the listener.
        val timePickerDialog = buildTimePickerDialog(
            context = requireContext(),
            accent = sch.startMinute,
            normal = sch.endMinute,
            charge = sch.maximum,
            dcharge = sch.minimum,
            isEnabled = sch.passThruOn,
            p1Only = supportPassThru,
            is24Hours = DateFormat.is24HourFormat(requireContext()),
            minValue = limits.threshold.coerceAtLeast(40),
            flag = sch.limited,
            step = sch.postMax,
            listener = this
        )

        timePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            timePickerDialog.context.resources.getString(R.string.oui_des_common_cancel),
            CancelButtonListener(timePickerDialog, 1)
        )

        // The delete button exists only when an existing schedule is being edited. Its label gets
        // an upper-case first letter and the functional red colour over its whole length.
        schedule?.let {
            timePickerDialog.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                getString(R.string.abc_menu_delete_shortcut_label).run {
                    val sb = SpannableString(replaceFirstChar { first ->
                        first.uppercase(Locale.ROOT)
                    })
                    sb.setSpan(
                        ForegroundColorSpan(
                            colorOf(
                                R.color.oui_des_functional_red_color,
                                timePickerDialog.context.theme,
                                timePickerDialog.context.resources
                            )
                        ), 0, sb.length, 0
                    )
                    sb
                },
                DeleteScheduleListener(limits, timePickerDialog, this)
            )
        }
        return timePickerDialog
    }

    /** The screen's view model, for the delete button (MiraFenDeleteClickListener). */
    fun screenViewModel(): MiraFenViewModel = viewModel

    /**
     * Stores the picked schedule in place of the edited one, so an edited entry moves to the end of
     * the list; it keeps the edited schedule's enabled flag.
     */
    fun saveSchedule(startMinute: Int, endMinute: Int, maximum: Int, minimum: Int, limited: Boolean, passThruOn: Boolean, postMax: Int) {
        val limits = viewModel.state.value.config ?: return
        val list = limits.schedules.toMutableList()
        // Removes the first entry equal to the edited schedule; a new schedule removes nothing.
        schedule?.let { list.remove(it) }
        list.add(ProBatSchedule(startMinute, endMinute, maximum, minimum, limited, use24Hour, passThruOn, postMax))
        val vm = viewModel
        // Runs in the activity view model's scope, so the write can finish after the dialog is
        // dismissed.
        vm.viewModelScope.launch { vm.repository.saveSchedules(list) }
    }
}
