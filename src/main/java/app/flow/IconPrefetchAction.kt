/*
 * Builds a ProfileRatesFlow over the profilesFlow of owner's devProfsRepo, passing 1 for kind 0
 * and 2 for any other kind.
 */
package app.flow

import app.prefs.profilesFlow
import app.rates.IndexedFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class IconPrefetchAction(
    val owner: DevProfilesHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * first() cancels the flow after one value and throws NoSuchElementException if the flow
     * completes empty.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ProfileRatesFlow(
            owner.devProfsRepo.profilesFlow,
            when (kind) {
                0 -> 1
                else -> 2
            }
        ).first()
}
