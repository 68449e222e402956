package app.rates

import app.flow.FlowUtil
import com.brabetra.gmh.application.GmhApp

// Runs the settings action selected by [arity] on the view model's repositories.
suspend fun refreshCoroutine(arity: Int, vm: RefreshRateViewModel, value: Boolean) {
    when (arity) {
        0 -> vm.sessionRepo.updateServiceEnabled(value)
        1 -> vm.modeRepo.setAutoSync(value)
        2 -> vm.defaultProfileRepo.setScreenSaving(value)
        3 -> vm.defaultProfileRepo.setKeepAlive(value)
        else -> vm.defaultProfileRepo.run {
            // Any arity other than 0 to 3 lands here, and the suppress key is written only when
            // the app reports pro or dev unlocked. Otherwise nothing changes.
            if ((context as GmhApp).isProOrDevUnlocked())
                FlowUtil.edit(dataStore){this[KEY_SUPPRESS_UNEVENTFUL_PSM]=value}
        }
    }
}
