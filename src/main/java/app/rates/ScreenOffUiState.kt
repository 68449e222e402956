package app.rates

/**
 * The screen-off tab's rows as SwitchUpdateCoroutine draws them: auto power saving (primary), auto sync
 * off (secondary), quick doze (tertiary, with its maintenance-window interval and badge) and auto sensors
 * off (quaternary, Android 11 and 12). "Active" is each automation's ignore-while-charging flag; the rows'
 * details show for pro users.
 */
data class ScreenOffUiState(
    @JvmField val primaryEnabled: Boolean,
    @JvmField val primaryChecked: Boolean,
    @JvmField val primaryActive: Boolean,
    @JvmField val secondarySupported: Boolean,
    @JvmField val secondaryChecked: Boolean,
    @JvmField val secondaryActive: Boolean,
    @JvmField val tertiaryEnabled: Boolean,
    @JvmField val tertiaryChecked: Boolean,
    @JvmField val tertiaryBadge: Boolean,
    @JvmField val mwiCount: Int,
    @JvmField val quaternaryChecked: Boolean,
    @JvmField val quaternaryActive: Boolean,
    @JvmField val showDetails: Boolean,
)
