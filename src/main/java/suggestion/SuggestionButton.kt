package suggestion

/** One action of an app-bar suggestion: its label and what a tap does. */
class SuggestionButton(val label: String, val action: () -> Unit)
