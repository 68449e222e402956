package app.doze2

import androidx.appcompat.widget.SeslSeekBar
import app.binding.doze.DozeModeBinding
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.SwitchItemView

// The doze screen's views under the roles DozeModeSetupJob gives them.

/** The maintenance-window slider (steps of 10 minutes). */
val DozeModeBinding.seekBar: SeslSeekBar get() = sbMwi

/** "No maintenance window": DozeModeSwitchListener mode 0. */
val DozeModeBinding.firstSwitch: SwitchItemView get() = swNoMaintenance

/** Power saving mode together with doze: DozeModeSwitchListener mode 1. */
val DozeModeBinding.secondSwitch: SwitchItemView get() = swEnablePSM

/** Opens the system battery optimisation settings (DozeModeClickListener mode 0). */
val DozeModeBinding.firstCard: CardItemView get() = battOptimSettings

/** Opens the doze whitelist (DozeModeClickListener mode 1). */
val DozeModeBinding.secondCard: CardItemView get() = whiteListSettings

/** Opens the doze history (DozeModeClickListener mode 2). */
val DozeModeBinding.thirdCard: CardItemView get() = dozeHistory
