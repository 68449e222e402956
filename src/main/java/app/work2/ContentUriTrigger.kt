/*
 * Value type pairing a content Uri with a descendants flag. equals and hashCode both use the two
 * fields, so equal triggers collapse to one entry in hash sets and maps.
 */
package app.work2

import android.net.Uri

class ContentUriTrigger {
    val forDescendants: Boolean
    val uri: Uri

    constructor(forDescendants: Boolean, uri: Uri) {
        this.forDescendants = forDescendants
        this.uri = uri
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as ContentUriTrigger
        if (uri != that.uri) return false
        return forDescendants == that.forDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns, combined with the usual
        // multiplier 31.
        result = 31 * result + if (forDescendants) 1231 else 1237
        return result
    }
}
