package app.battery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** runBlocking for Java callers (Kotlin declares no checked exception). */
object Blocking {
    @JvmStatic
    fun <T> run(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
