package l3

/** Receives the outcome of a profile installation: a result code and, for failures, the error. */
interface b0_2 {
    fun s(resultCode: Int, p1: Any?)
}
