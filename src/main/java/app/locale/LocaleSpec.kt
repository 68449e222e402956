package app.locale

/** A language choice: its region and language tags. */
data class LocaleSpec(val region: String?, val langTags: List<*>?)
