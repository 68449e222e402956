package app.ui

/** A component that shows the doze settings and can rebuild them fully after a burst of changes. */
interface ActivityHost {
    fun mainRefresh(force: Boolean)
}
