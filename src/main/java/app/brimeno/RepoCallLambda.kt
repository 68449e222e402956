/*
 * A suspend function object that, when launched, hands one MinMaxRefreshRates value to a single
 * SettingsController call chosen by caseIndex; the CoroutineScope argument is ignored.
 */
package app.brimeno

import app.model.resolution.MinMaxRefreshRates
import app.prefs.SettingsController
import kotlinx.coroutines.CoroutineScope

class RepoCallLambda(
    val scope: MinMaxRefreshRates,
    val repo: SettingsController,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // caseIndex selects which repository call receives the stored value.
        when (caseIndex) {
            // Indices 0 to 4 map one to one, and any other value, negatives included, reaches
            // notifyEntry through the else branch.
            0 -> repo.removeEntry(scope)
            1 -> repo.addEntry(scope)
            2 -> repo.clearEntries(scope)
            3 -> repo.logEntry(scope)
            4 -> repo.flushEntry(scope)
            else -> repo.notifyEntry(scope)
        }
    }
}
