package app.prefs

/** One-shot event of the main screen (message, busy server, out-of-range server, licence result). */
interface MainUiEvent
