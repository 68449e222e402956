package app.prefs

/** A message for the main screen's snackbar; null shows nothing. */
data class ShowMessage(val message: String?) : MainUiEvent
