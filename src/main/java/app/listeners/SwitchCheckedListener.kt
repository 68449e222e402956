package app.listeners

import androidx.lifecycle.ViewModelProvider
import app.perapp.PerAppSettingsDialog
import app.perapp.PerAppViewModel
import dev.oneuiproject.oneui.widget.SwitchItemView

/** Switches of the per-app settings dialog; kind 14 is "apply per-app profiles on LBS". */
class SwitchCheckedListener(private val kind: Int, private val dialog: PerAppSettingsDialog) : (SwitchItemView, Boolean) -> Unit {
    override fun invoke(view: SwitchItemView, checked: Boolean) {
        when (kind) {
            14 -> ViewModelProvider(dialog.requireActivity())[PerAppViewModel::class.java].setApplyOnLbs(checked)
            else -> throw IllegalArgumentException("Unknown switch kind $kind")
        }
    }
}
