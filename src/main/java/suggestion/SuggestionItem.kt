package suggestion

/** One app-bar suggestion of the about screen: its [title] and its [buttons]. */
class SuggestionItem(val title: String, val buttons: List<SuggestionButton>)
