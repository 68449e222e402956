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
import app.ui.listeners.live.ClickRouter
import app.perapp.live.BaseHiltFragment
import app.prefs.UpdateChannel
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
        view.findViewById<Button>(R.id.save_button).setOnClickListener(ClickRouter(SAVE, this))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { BetaChannelTask(this@BetaChannelFragment, null, 0).invoke(this) }
                launch { BetaChannelTask(this@BetaChannelFragment, null, 1).invoke(this) }
            }
        }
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
        /** ClickRouter's kind for the save button (any kind it does not list saves the channel). */
        const val SAVE = 23

        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BetaChannelFragment::binding)
    }
}
