package listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import util.adbGrantCommand

/**
 * Positive button of the tiles' "permission required" dialog: copies the adb command that grants
 * WRITE_SECURE_SETTINGS to the clipboard. kind names the tile (1 protection, 2 resolution).
 */
class AdbSetupAction(val kind: Int, val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val command = adbGrantCommand(context)
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("adb", command))
        Toast.makeText(context, command, Toast.LENGTH_LONG).show()
        dialog?.dismiss()
    }
}
