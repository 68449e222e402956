package launch

/** Pop-over anchoring: [horizontal] along the x axis and [vertical] along the y axis. */
data class Placement(val horizontal: Anchor, val vertical: Anchor)
