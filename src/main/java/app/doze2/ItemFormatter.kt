package app.doze2

/** Formats one list item for a joined log line; every kind writes the item as text. */
class ItemFormatter(val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = item.toString()
}
