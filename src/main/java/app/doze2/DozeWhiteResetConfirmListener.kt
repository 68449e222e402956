package app.doze2

import android.content.DialogInterface
import app.backup.ChangeType
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity

/** "Continue" of the reset-whitelist dialog: every system entry taken off the doze whitelist is put back. */
class DozeWhiteResetConfirmListener(private val activity: DozeWhiteActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = activity.viewModel
        viewModel.items.value.items
            .filter { it.change == ChangeType.REMOVED }
            .forEach { viewModel.search(it.packageName, ChangeType.ADDED) {} }
    }
}
