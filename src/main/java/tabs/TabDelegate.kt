package tabs

/** Lays out a screen's tabs again after the window width changed. */
interface TabDelegate {
    fun layoutTabs(animate: Boolean)
}
