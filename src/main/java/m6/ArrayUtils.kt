package m6

/** Array helpers for Java callers. */
object ArrayUtils {
    /** The elements of [elements] as a read-only list, in order. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
}
