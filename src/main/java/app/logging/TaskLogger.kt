package app.logging

import java.util.logging.Logger

/** Logger of the app's background tasks. */
object TaskLogger {
    private val logger: Logger = Logger.getLogger("gmh.tasks")

    @JvmStatic
    fun get(): Logger = logger
}
