package memory

/**
 * Peak refresh rates sent on "hi_hz_action": normal, power saving and low battery, each for the
 * main screen and the folded (F) one. Null leaves that rate unchanged.
 */
data class HiHzValues(
    val hiHzNpm: Float?,
    val hiHzNpmF: Float?,
    val hiHzPsm: Float?,
    val hiHzPsmF: Float?,
    val hiHzLb: Float?,
    val hiHzLbF: Float?
)
