package helpers

import android.os.Bundle

object Bundles {

    /** Builds a Bundle of string entries from alternating keys and values. */
    @JvmStatic
    fun create(vararg keysAndValues: String?): Bundle {
        require(keysAndValues.size % 2 == 0) { "Keys and values must come in pairs" }
        val bundle = Bundle(keysAndValues.size / 2)
        for (i in keysAndValues.indices step 2) {
            bundle.putString(requireNotNull(keysAndValues[i]) { "Null key at $i" }, keysAndValues[i + 1])
        }
        return bundle
    }
}
