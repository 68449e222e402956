/*
 * Tracks whether a Samsung foldable device is folded and publishes that value in a companion
 * StateFlow that every instance shares. registerFoldListener reads the current posture from
 * SemWindowManager, then registers a FoldStateObserver built around this monitor. Calls after the
 * first registration do nothing while an observer is held, and any failure is silently swallowed.
 */
package app.battery

import app.battery2.DeviceFlags
import app.prefs.SettingsController
import com.samsung.android.view.SemWindowManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FoldStateMonitor(defaultProfRepo: SettingsController) {
    @JvmField
    val listeners = LinkedHashSet<Any>()
    var foldStateListener: FoldStateObserver? = null

    fun registerFoldListener() {
        try {
            // Registers only on Samsung dual-display foldables, and only once, because a non-null
            // foldStateListener blocks later calls.
            if (DeviceFlags.isSamsungDevice
                && DeviceFlags.isFoldableDualDisplay
                && foldStateListener == null
            ) {
                // The flow is seeded before the listener is registered, so collectors see the real
                // posture even if no callback ever fires.
                foldedState.value = SemWindowManager.getInstance().isFolded()
                foldStateListener = FoldStateObserver(this)
                val instance = SemWindowManager.getInstance()
                instance.registerFoldStateListener(
                    foldStateListener as SemWindowManager.FoldStateListener,
                    null
                )
            }
        } catch (t: Throwable) {
        }
    }

    companion object {
        /**
         * This lives in the companion, so every monitor writes to the same flow.
         */
        @JvmField val foldedState = MutableStateFlow(false)
        @JvmField val foldedStateFlow = foldedState.asStateFlow()
        val foldableState get() = foldedStateFlow
    }
}
