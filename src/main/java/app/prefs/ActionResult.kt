package app.prefs

/** Base of the main screen's result events built from Java (SuccessResult2). */
abstract class ActionResult : MainUiEvent
