package q3

/** Receives list updates (ranges inserted, removed, moved, changed with a payload). */
interface m0_2 {
    fun h(p0: Int, p1: Int)
    fun i(p0: Int, p1: Int)
    fun r(p0: Int, p1: Int)
    fun v(p0: Int, p1: Int, p2: Any?)
}
