package launch

/** Where a pop-over window is anchored along one axis. */
enum class Anchor {
    START, CENTER, END
}
