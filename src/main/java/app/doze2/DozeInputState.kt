package app.doze2

/**
 * Raw doze screen inputs before mapping to [DozeUiState]; a slider value of 0 stands for
 * battery optimisation left on.
 */
data class DozeInputState(
    val isEnabled: Boolean,
    val isSupported: Boolean,
    val sliderValue: Int,
    val isNotificationAllowed: Boolean,
    val isWhiteListEmpty: Boolean,
    val isLoading: Boolean,
)
