package util

/** Small checks on optional stored values. */
object ValueUtils {
    /** True for a non-null, non-blank value. */
    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun isSet(value: String?): Boolean = hasValue(value)
}
