/*
 * A suspend function object that, when launched, passes one rate to a single SettingsController
 * setter chosen by caseIndex; the CoroutineScope argument is ignored.
 */
package app.brimeno

import app.prefs.SettingsController
import kotlinx.coroutines.CoroutineScope

class RateSetLambda(
    val rate: Float,
    val repo: SettingsController,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // caseIndex selects which repository setter receives the rate.
        when (caseIndex) {
            // Indices 0 to 4 map one to one, and any other value, negatives included, reaches
            // setCriticalLevel through the else branch.
            0 -> repo.setMaxLevel(rate)
            1 -> repo.setMinLevel(rate)
            2 -> repo.setHighThreshold(rate)
            3 -> repo.setLowThreshold(rate)
            4 -> repo.setWarnLevel(rate)
            else -> repo.setCriticalLevel(rate)
        }
    }
}
