package app.ui.listeners.live

import android.content.Intent
import android.provider.Settings.ACTION_SYNC_SETTINGS
import android.view.View
import androidx.lifecycle.viewModelScope
import app.prefs.UpdateChannel as ReleaseChannel
import app.ui.fragment.BetaChannelFragment
import app.ui.fragment.RepoViewModel
import app.ui.fragment.StatusCollector
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.autosync.AutoSyncActivity
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import kotlinx.coroutines.launch
import snackbar.SnackbarUtil

/**
 * The click listener of the merged app.ui.listeners.ClickRouter that the app builds: kind 1 opens
 * the system's sync settings (AutoSyncActivity), kind 7 asks System UI to add the range tile
 * (BrimeNoActivity), any other kind saves the update channel (BetaChannelFragment).
 */
class ClickRouter(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as AutoSyncActivity).startActivity(Intent(ACTION_SYNC_SETTINGS))

            7 -> (target as BrimeNoActivity).launch(
                true,
                QSTileMinMaxHz::class.java,
                R.drawable.ic_gmh_hz,
                R.string.def_refresh,
                { })

            else -> (target as BetaChannelFragment).run{
                val vm = viewModel.value as RepoViewModel
                // Any other checked id, including none, maps to ALPHA.
                val channel = when(binding.radioGroup.checkedRadioButtonId){
                    R.id.rb_beta -> ReleaseChannel.BETA
                    R.id.rb_stable -> ReleaseChannel.STABLE
                    else -> ReleaseChannel.ALPHA
                }
                // send runs asynchronously, so onSettingsSaved and the snackbar do not wait for it
                // to finish.
                vm.viewModelScope.launch { StatusCollector(0, vm, channel).invoke(this) }
                onSettingsSaved()
                val context = requireActivity()
                SnackbarUtil.make(
                    binding.anchor, context.getString(R.string.upd_sett_saved), -1, -1).show()
            }
        }
    }
}
