package b5

/** Orders slider values: kind 1 ascending, any other kind descending. */
class ValueComparator(private val kind: Int) : Comparator<Float> {
    override fun compare(a: Float, b: Float): Int = if (kind == 1) a.compareTo(b) else b.compareTo(a)
}
