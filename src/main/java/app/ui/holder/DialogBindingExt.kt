package app.ui.holder

import app.tasks.DialogBinding
import dev.oneuiproject.oneui.widget.SwitchItemView

/** The whitelist row's switch item: the binding's root view (classId 30). */
val DialogBinding.switchItem: SwitchItemView
    get() = root as SwitchItemView
