package app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.binding.UpdateChannelViewBinding
import app.perapp.live.BaseHiltFragment
import app.prefs.UpdateChannel
import snackbar.SnackbarUtil
import app.worker.KeyRegistry
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.widget.RadioItemViewGroup
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/** Bottom sheet (layout fragment_upd_sett) choosing the update channel: stable, beta or alpha. */
class BetaChannelFragment : BaseHiltFragment(1) {

    val binding: UpdateChannelViewBinding by lazy { UpdateChannelViewBinding.bind(requireView()) }

    // The activity's view model: saving outlives the sheet, which closes at once.
    val viewModel: Lazy<RepoViewModel> = activityViewModels()

    fun requireBinding(): UpdateChannelViewBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel.value
        // Picking a channel enables save only when it differs from the stored one.
        view.findViewById<RadioItemViewGroup>(R.id.rg_upd_chan).setOnCheckedChangeListener { _, id ->
            vm.viewModelScope.launch { StatusCollector(1, vm, channelOf(id)).invoke(this) }
        }
        view.findViewById<Button>(R.id.save_button).setOnClickListener { saveChannel() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { BetaChannelTask(this@BetaChannelFragment, null, 0).invoke(this) }
                launch { BetaChannelTask(this@BetaChannelFragment, null, 1).invoke(this) }
            }
        }
    }

    /** Hands the checked channel to the view model, closes the sheet and confirms with a snackbar. */
    fun saveChannel() {
        val vm = viewModel.value
        val channel = channelOf(binding.radioGroup.checkedRadioButtonId)
        // The channel is applied asynchronously; the sheet closes without waiting for it.
        vm.viewModelScope.launch { StatusCollector(0, vm, channel).invoke(this) }
        onSettingsSaved()
        SnackbarUtil.make(binding.anchor, requireActivity().getString(R.string.upd_sett_saved), -1, -1).show()
    }

    /** Closes the sheet once the chosen channel has been handed to the view model. */
    fun onSettingsSaved() {
        dismiss()
    }

    private fun channelOf(id: Int): UpdateChannel = when (id) {
        R.id.rb_stable -> UpdateChannel.STABLE
        R.id.rb_beta -> UpdateChannel.BETA
        else -> UpdateChannel.ALPHA
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BetaChannelFragment::binding)
    }
}
