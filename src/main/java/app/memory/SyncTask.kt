/*
 * Wraps one call on config.controller so it can run later as a suspend invocation; kind picks
 * which controller method receives context.
 */
package app.memory

import app.model.resolution.MinMaxRefreshRates

class SyncTask(
    val config: SyncConfig,
    val context: MinMaxRefreshRates,
    val kind: Int
) {
    suspend operator fun invoke() {
        // Any kind outside 0 to 4, negative ones too, falls through to removeEntry.
        when (kind) {
            0 -> config.controller.logEntry(context)
            1 -> config.controller.clearEntries(context)
            2 -> config.controller.notifyEntry(context)
            3 -> config.controller.flushEntry(context)
            4 -> config.controller.addEntry(context)
            else -> config.controller.removeEntry(context)
        }
    }
}
