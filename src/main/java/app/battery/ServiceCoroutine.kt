package app.battery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.serviceCoroutine(p: MirafenManager) {
    // The second job launches only after the first completes, and the function returns without
    // waiting for the second.
    launch { BrimeNoViewModel(p, 3) }.join()
    launch { BrimeNoViewModel(p, 2) }
}

suspend fun CoroutineScope.serviceCoroutineDelayed(p: MirafenManager) {
    delay(5000)
    if (!isActive) return
    p.restoreJob?.cancel()
    if (p.registered.get()) {
        // At most one delayed job runs at a time.
        if (p.delayedJob?.isActive != true) {
            p.delayedJob = p.launch { BrimeNoViewModel(p, 4) }
        }
    } else {
        p.delayedJob?.cancel()
    }
}
