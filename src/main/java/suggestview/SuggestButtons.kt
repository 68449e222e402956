package suggestview

/** The button row of an app-bar suggestion. */
class SuggestButtons(val style: SuggestStyle, val buttons: List<SuggestButton>)
