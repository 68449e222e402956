package ids

/** Licence ids of the app's activation record. */
object SessionIds {
    /** The id stored when the device has no licence of its own: it names no licence, so no check accepts it. */
    const val defaultId: Int = -1
}
