/*
 * Dialog for per-app settings, with one switch and backup and restore buttons. `targetPackage` is
 * read from the arguments under "0X3". When arguments are missing, it falls back to the bundle
 * stored under "args" by `onSaveInstanceState`. Switch changes go to `SwitchCheckedListener` with
 * code 14, and the buttons go to `SettingsButtonClickListener` with indexes 0 and 1. The Done
 * button has no listener, so it only closes the dialog.
 */
package app.perapp

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.rates.live.DialogClickListener
import app.listeners.SwitchCheckedListener
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ViewPerappSettingsDialogBinding

class PerAppSettingsDialog  : DialogFragment(){

    /**
     * Scoped to the host activity, so this dialog shares the screen's `PerAppViewModel`.
     */
    private val viewModel by activityViewModels<PerAppViewModel>()

    @JvmField
    var targetPackage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments ?: savedInstanceState?.getBundle("args"))
            ?.run { targetPackage = getString("0X3") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the arguments so `onCreate` can still find `targetPackage` if `arguments` is null.
        outState.putBundle("args", arguments)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView:ViewPerappSettingsDialogBinding = ViewPerappSettingsDialogBinding.inflate(layoutInflater)
        dialogView.swApplyOnLbs.apply {
            // Reads a single snapshot of the state flow; later changes do not move the switch.
            isChecked = viewModel.filteredAppsFlow.value.showHiddenApps
            setOnCheckedChangedListener(SwitchCheckedListener(14, this@PerAppSettingsDialog))
        }
        dialogView.btnBackup.setOnClickListener(SettingsButtonClickListener(this, 0))

        dialogView.btnRestore.setOnClickListener(SettingsButtonClickListener(this, 1))

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.per_app)
            .setView(dialogView.root)
            .setNeutralButton(getString(R.string.oui_des_common_done), null)
            .create()
            .apply {
            }
    }

}
