package actions

import android.content.DialogInterface
import com.brabetra.gmh.ui.main.MainActivity

/** OK of the main screen's info dialog (kind 12): closes the dialog. */
class ActionCallback(@Suppress("unused") private val kind: Int, @Suppress("unused") private val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
