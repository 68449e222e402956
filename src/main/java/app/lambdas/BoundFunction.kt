package app.lambdas

/**
 * A function bound to another one. Kind 27 (the per-app list's fast-scroll label, the only kind
 * built) gives [inner]'s value for the row as text; the section index buckets it by its letter.
 */
class BoundFunction(private val kind: Int, private val inner: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = inner(value)?.toString() ?: ""
}
