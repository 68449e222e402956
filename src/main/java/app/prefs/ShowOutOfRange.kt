package app.prefs

/** The licence server answered that the request is out of range. */
data object ShowOutOfRange : MainUiEvent
