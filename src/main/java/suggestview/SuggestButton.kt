package suggestview

/** One button of an app-bar suggestion: its [label] and what a tap does. */
class SuggestButton(val label: String, val onClick: () -> Unit)
