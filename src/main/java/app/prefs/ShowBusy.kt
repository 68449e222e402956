package app.prefs

/** The licence server answered that it is busy. */
data object ShowBusy : MainUiEvent
