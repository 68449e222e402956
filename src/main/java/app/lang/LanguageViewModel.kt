package app.lang

import androidx.lifecycle.ViewModel

/** State of the language screen that outlives a recreation (the app locale change recreates it). */
class LanguageViewModel : ViewModel() {
    /** Position of the chosen language in the list, -1 before one is chosen. */
    var currentIndex = -1
}
