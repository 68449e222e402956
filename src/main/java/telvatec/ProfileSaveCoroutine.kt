package telvatec

import kotlinx.coroutines.CoroutineScope
import kms.setKeepRrm

/**
 * Kind 0 saves only the keep-smooth flag (keep_rrm). Any other kind writes doze mode and restricted
 * performance, both from isKmsMode.
 */
class ProfileSaveCoroutine(private val owner: PowerSavingViewModel,
                           private val isKmsMode: Boolean,
                           private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: PowerSavingViewModel, isKmsMode: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(owner, isKmsMode, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            owner.defaultProfRepo.setKeepRrm(isKmsMode)
        } else {
            owner.defaultProfRepo.setDozeMode(isKmsMode)
            owner.semPowerSavingSettings.setRestrictedPerformance(isKmsMode)
        }
    }
}
