package v4

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Shows a message in a dialog with an OK button. */
object MessageHelper {
    /** [onOk] is a DialogInterface.OnClickListener or a () -> Any? run when OK is pressed. */
    @JvmStatic
    fun show(activity: Activity, message: String, onOk: Any?) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                when (onOk) {
                    is DialogInterface.OnClickListener -> onOk.onClick(dialog, which)
                    is Function0<*> -> onOk()
                }
            }
            .show()
    }
}
