package app.resolution.ui

import android.content.DialogInterface
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity

/** Negative button of the resolution screens' confirmation dialogs: closes the dialog and changes nothing. */
class CancelListener(private val kind: Int, private val activity: ResolutionSwitcherActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
