package app.mirafen

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import app.mirafen.live.MiraFenTimePickerDialog

/**
 * Builds the schedule time picker from a schedule's values: accent/normal are its start and end
 * minute, charge/dcharge its max and min charge, isEnabled its pass-through switch, p1Only whether
 * pass-through is offered, minValue the lowest percent, flag "apply after max", step the
 * pass-through limit.
 */
fun buildTimePickerDialog(
    context: Context,
    accent: Int,
    normal: Int,
    charge: Int,
    dcharge: Int,
    isEnabled: Boolean,
    p1Only: Boolean,
    is24Hours: Boolean,
    minValue: Int,
    flag: Boolean,
    step: Int,
    listener: SchedulePickerDialog,
) = MiraFenTimePickerDialog(context, accent, normal, charge, dcharge, flag, p1Only, isEnabled, step, is24Hours, minValue, listener)

internal fun colorOf(id: Int, theme: Resources.Theme, resources: Resources) = ResourcesCompat.getColor(resources, id, theme)

/** The picker's cancel button: closes it. */
class CancelButtonListener(private val dialog: MiraFenTimePickerDialog, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/** The picker's delete button: the first commit's MiraFenDeleteClickListener, under the name the picker calls. */
typealias DeleteScheduleListener = MiraFenDeleteClickListener
