package actions

/** Battery-protection values a Tasker action asks for; null leaves that setting as it is. */
data class MiraFenSettings(
    val miraFen: Boolean?,
    val limit: Int?,
    val rechargeLevel: Int?,
    val rechargeLevelAfterMax: Boolean?,
    val passThru: Boolean?,
    val passThruLimit: Int?
)
