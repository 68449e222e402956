/*
 * Iterates over the pieces of text between successive matches, so it splits the input into ranges.
 * The field state drives the lazy protocol: hasNext and next call calculateNext only when state is
 * -1. The function in matcher.b gives the index and length of the next match from a position, or
 * null. searchStart marks where the current piece begins, and nextPosition marks where the next
 * search starts; it is -1 once the last piece has been given out.
 */
package ih

class b_2(
    val matcher: hh.i_2
) : Iterator<IntRange> {
    var nextPosition = 0.coerceIn(0, (matcher.c as CharSequence).length)
    var searchStart = nextPosition
    var nextRange: IntRange? = null
    /**
     * -1 means not yet computed, 0 means done, and 1 means nextRange holds a range not yet
     * returned.
     */
    var state = -1

    fun calculateNext() {
        val input = matcher.c as CharSequence
        if (nextPosition < 0) {
            state = 0
            nextRange = null
            return
        }
        // This happens when a zero-length match at the end moves the position past the length. For
        // "ab" with a match at 2, the last piece is 2..1, which is empty.
        if (nextPosition > input.length) {
            nextRange = IntRange(searchStart, input.lastIndex)
            nextPosition = -1
        } else {
            @Suppress("UNCHECKED_CAST")
            val f = (matcher.b as (CharSequence, Int) -> Pair<Int, Int>?)(input, nextPosition)
            if (f == null) {
                nextRange = IntRange(searchStart, input.lastIndex)
                nextPosition = -1
            } else {
                val (index, length) = f
                // For "a,b" with a match at index 1 and length 1, the piece is 0..0, and
                // searchStart becomes 2.
                nextRange = searchStart until index
                searchStart = index + length
                // Reset search at next position after the end of current match
                // in case of zero length matches
                nextPosition = searchStart + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()

        if (state == 0)
            throw NoSuchElementException()
        val result = nextRange
        nextRange = null
        state = -1
        // State 1 is only reached after calculateNext has set nextRange to a value that is not
        // null.
        return result!!
    }
}
