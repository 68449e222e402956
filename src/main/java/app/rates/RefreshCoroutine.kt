package app.rates

import app.flow.FlowUtil
import com.brabetra.gmh.application.GmhApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Runs the settings action selected by [arity] on the view model's repositories.
suspend fun refreshCoroutine(arity: Int, vm: RefreshRateViewModel, value: Boolean) {
    when (arity) {
        0 -> vm.sessionRepo.updateServiceEnabled(value)
        1 -> vm.modeRepo.setHzMonitor(value)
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

/** The launchable form the tab's Java handlers start (arity, no continuation, view model, value). */
class RefreshCoroutine(
    private val arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val vm: RefreshRateViewModel,
    private val value: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshCoroutine(arity, vm, value)
}
