package app.lang

/** The language screen's list and the tag of the language chosen now (null for the system language). */
data class LanguageState(
    @JvmField val items: List<Any>,
    @JvmField val selectedTag: String?
)
