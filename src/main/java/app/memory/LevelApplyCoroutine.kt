/*
 * Writes one float to the controller's repository, cast to SettingsRepository. The case picks the
 * setter: 0 to 4 choose low, high, critical, warn and min, and any other value chooses max.
 */
package app.memory

import app.settings.SettingsRepository

class LevelApplyCoroutine(
    private val controller: RefreshLimitsController,
    private val value: Float,
    private val case: Int
) { suspend fun execute() { (controller.repository as SettingsRepository).let {
    when (case) {
        0 -> it.setLowThreshold(value)
        1 -> it.setHighThreshold(value)
        2 -> it.setCriticalLevel(value)
        3 -> it.setWarnLevel(value)
        4 -> it.setMinLevel(value)
        else -> it.setMaxLevel(value)
    }
} } }
