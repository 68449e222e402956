package app.mirafen

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.launch

private fun MiraFenActivity.store(block: suspend BatteryTileViewModel.() -> Unit) {
    val vm = viewModel
    vm.viewModelScope.launch { vm.block() }
}

/** The switch bar of the battery-protection screen: turns protection on or off. */
class SwitchBarListener(private val activity: MiraFenActivity, private val kind: Int) : SeslSwitchBar.OnSwitchChangeListener {
    override fun a(switchView: SwitchCompat, isChecked: Boolean) {
        activity.store { repository.setTracking(isChecked) }
    }
}

/** Option switches of the screen: 0 (sw_mirafen_notif) shows its notification, 1 (sw_mirafen_autoenable) re-enables protection automatically. */
class SwitchListener(private val kind: Int, private val activity: MiraFenActivity) : (SwitchItemView, Boolean) -> Unit {
    override fun invoke(view: SwitchItemView, isChecked: Boolean) {
        when (kind) {
            0 -> activity.store { repository.setNotification(isChecked) }
            else -> activity.store { repository.setReenable(isChecked) }
        }
    }
}

/** 1: the quick-settings tile switch (below Android 13) adds or removes the tile; 2: the pass-through switch. */
class SwitchCheckedListener(private val kind: Int, private val activity: MiraFenActivity, private val target: Any) :
    (SwitchItemView, Boolean) -> Unit {
    override fun invoke(view: SwitchItemView, isChecked: Boolean) {
        when (kind) {
            1 -> activity.store { qsTilesRepo.resolveResizable(QSTileProtect::class.java, isChecked, true) }
            else -> activity.store { repository.setPassThru(isChecked) }
        }
    }
}

/** The quick-settings tile card (Android 13 and later): asks to add the tile. */
class CardClickListener(private val kind: Int, private val activity: MiraFenActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.store { qsTilesRepo.resolveResizable(QSTileProtect::class.java, true, true) }
    }
}

/** The "apply after max" check box. */
class CheckBoxListener(private val activity: MiraFenActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.store { repository.setPostMax(isChecked) }
    }
}
