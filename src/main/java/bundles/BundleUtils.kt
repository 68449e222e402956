package bundles

import android.os.Bundle

object BundleUtils {
    /** A bundle holding two string entries. */
    @JvmStatic
    fun createBundle(key1: String, value1: String?, key2: String, value2: String?): Bundle =
        Bundle(2).apply {
            putString(key1, value1)
            putString(key2, value2)
        }
}
