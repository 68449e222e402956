/*
 * Runs one of two state updates on the owning view model, chosen by caseIndex. Index 0 mirrors
 * enabled into restartFlow, and every other index recalculates the profile status while
 * loadingState is true.
 */
package app.main

/**
 * Feature-toggle coroutine bodies for [MainViewModel], selected by [caseIndex]
 * and driven by [enabled].
 */
class FeatureToggleTask(private val caseIndex: Int, private val owner: MainViewModel, private val enabled: Boolean) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                owner.restartFlow.value = enabled
                // grantSecureSettings is called only when turning on, and only after restartFlow
                // already holds true.
                if (enabled) owner.grantSecureSettings()
            }
            else -> {
                owner.loadingState.value = true
                val status = owner.profileManager.calculateStatus(null, enabled)
                if (!enabled) {
                    // Setting null first means observers see a change even when status equals the
                    // old value. The status is computed in both branches but published only when
                    // disabling.
                    owner.customState.value = null
                    owner.customState.value = status
                }
                owner.loadingState.value = false
            }
        }
    }
}
