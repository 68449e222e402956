package channels

import app.model.resolution.MinMaxRefreshRates

/**
 * Adaptive refresh-rate ranges sent by the Tasker action over the "adp_hz_action" channel: normal,
 * power-saving and low-battery mode, each for the main and the cover (F) screen; null keeps the
 * current range.
 */
data class AdpHzRates(
    val adpHzNpm: MinMaxRefreshRates?,
    val adpHzNpmF: MinMaxRefreshRates?,
    val adpHzPsm: MinMaxRefreshRates?,
    val adpHzPspF: MinMaxRefreshRates?,
    val adpHzLb: MinMaxRefreshRates?,
    val adpHzLbF: MinMaxRefreshRates?
)
