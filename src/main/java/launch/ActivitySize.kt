package launch

/** Size of a pop-over activity window, in dp (larger on screens at least 600dp wide). */
data class ActivitySize(val sizeDp: Int)
