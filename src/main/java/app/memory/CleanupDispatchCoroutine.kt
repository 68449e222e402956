package app.memory

class CleanupDispatchCoroutine(private val provider: NetSpeedProvider, private val value: Boolean, private val case: Int) { suspend fun execute() { provider.netSpeedSettings.let { 
    // Any case other than 0 or 1 sets the enabled flag.
    when (case) {
        0 -> it.setTracking(value)
        1 -> it.setAutoMode(value)
        else -> it.setEnabled(value)
    }
} } }
