package app.input

/** The package of the default input method, kept current by the settings observer; empty when none. */
object InputMethodState {
    @Volatile
    @JvmStatic
    var currentInputMethod: String = ""
}
