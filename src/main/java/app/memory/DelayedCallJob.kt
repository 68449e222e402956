/*
 * Writes one integer to the provider's repository, with kind picking the target: 0 updateLevel, 1
 * updateThreshold, anything else syncLimit.
 */
package app.memory

class DelayedCallJob(
    private val provider: NetSpeedProvider,
    private val value: Int,
    private val kind: Int,
) {

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                provider.repo.updateLevel(value)
            }

            1 -> {
                provider.repo.updateThreshold(value)
            }

            else -> {
                provider.repo.syncLimit(value)
            }
        }
    }
}
