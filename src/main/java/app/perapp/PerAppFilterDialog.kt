/*
 * Builds the filter and sort dialog from the view model's current filter state. It preselects the
 * filter and sort radio buttons and sets both switches. Pressing OK hands the binding to
 * DialogClickListener with code 1, so the choices are read from the views at that moment.
 */
package app.perapp

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.rates.live.DialogClickListener
import com.brabetra.gmh.R
import app.binding.RadioDialogBinding as ViewPerappFilterDialogBinding

class PerAppFilterDialog : DialogFragment() {

    /**
     * The view model is created on first access; FactoryProvider with 0, 2 and 1 supplies the
     * store, factory and creation extras in that order.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel by ViewModelLazy(PerAppViewModel::class, FactoryProvider(this, 0) as () -> ViewModelStore,
        FactoryProvider(this, 2) as () -> ViewModelProvider.Factory, FactoryProvider(this, 1) as () -> CreationExtras)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding: ViewPerappFilterDialogBinding =
            ViewPerappFilterDialogBinding.inflate(layoutInflater)

        // The state is read once, so the dialog does not follow later changes to the flow.
        val filterState = viewModel.filteredAppsFlow.value

        when(filterState.filterMode){
            app.prefs.ResetMode.ALL -> binding.rgFilter.check(binding.filterAll.id)
            app.prefs.ResetMode.DEFAULT -> binding.rgFilter.check(binding.filterDefault.id)
            app.prefs.ResetMode.CUSTOM -> binding.rgFilter.check(binding.filterCustom.id)
        }

        when(filterState.sortOrder){
            app.prefs.DisplayInfoKey.NAME -> binding.rgSort.check(binding.sortName.id)
            app.prefs.DisplayInfoKey.REFRESH_RATE -> binding.rgSort.check(binding.sortRefreshrate.id)
        }

        binding.swShowNoLauncher.isChecked = filterState.showUnsupported
        // The switch shows the stored hide-system-apps setting, which OK stores back from it.
        binding.swShowSystem.isChecked = filterState.hideSystemApps

        val rowView = binding.root

        // Only a positive button is set.
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.filter_and_sort)
        builder.setView(rowView)

        builder.setPositiveButton(
            getString(android.R.string.ok), DialogClickListener(1, binding, this)
        )

        return builder.create()

    }


}
