package suggestview

/** Look of a suggestion's button row (the default One UI style). */
class SuggestStyle
