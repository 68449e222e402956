package app.galdavan

/** A fold or hinge of the display, as reported by the window manager. */
interface FoldingInfo {
    /** True when the fold splits the window into two logical areas. */
    val isSeparating: Boolean
}
