package app.ui.autopsm

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brabetra.gmh.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The auto power-saving screen's option for the screen coming back on (AutoPsmClickListener
 * mode 1): keep power saving on, or turn it off (psm_off_on_start, shown as the state's psmOnData).
 */
class PsmDialog : DialogFragment() {
    private val viewModel by activityViewModels<AutoPsmViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.psm_on_screen_on)
            .setSingleChoiceItems(arrayOf(getString(R.string.psm_keep_on), getString(R.string.psm_turn_off)), -1) { dialog, which ->
                viewModel.setPsmOffOnStart(which == 1)
                dialog.dismiss()
            }
            .create()

    override fun onStart() {
        super.onStart()
        val list = (dialog as AlertDialog).listView
        lifecycleScope.launch { list.setItemChecked(if (viewModel.autoPsmFlow.first().psmOnData) 1 else 0, true) }
    }
}
