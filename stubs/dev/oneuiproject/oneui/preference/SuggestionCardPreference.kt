// Stand-in for OneUI's SuggestionCardPreference (dev.oneuiproject.oneui.preference): a suggestion card row that removes itself from its group when dismissed
package dev.oneuiproject.oneui.preference

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceGroup

open class SuggestionCardPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Preference(context, attrs) {
    /** The parent group's state, under the shrunk names the app's click handler reads. */
    class Group(val group: PreferenceGroup) {
        /** The group's children; removing one removes it from the group. */
        @JvmField
        val f0: MutableList<Preference> = object : AbstractMutableList<Preference>() {
            override val size get() = group.preferenceCount
            override fun get(index: Int) = group.getPreference(index)
            override fun add(index: Int, element: Preference) {
                group.addPreference(element)
            }
            override fun removeAt(index: Int): Preference = group.getPreference(index).also { group.removePreference(it) }
            override fun set(index: Int, element: Preference): Preference = throw UnsupportedOperationException()
        }
        /** Ids of removed children by key, kept until the clear runnable runs. */
        @JvmField
        val d0 = HashMap<String, Long>()
        @JvmField
        val e0 = Handler(Looper.getMainLooper())
        @JvmField
        val k0 = Runnable { synchronized(this) { d0.clear() } }
        @JvmField
        var i0 = true
        @JvmField
        var W: Sync? = null
    }

    /** The adapter's handler and refresh runnable. */
    class Sync(@JvmField val u: Handler, @JvmField val v: Runnable)

    @JvmField
    var Y: Group? = null
    @JvmField
    var B: String? = null
    @JvmField
    var s: Long = 0

    override fun onAttached() {
        super.onAttached()
        B = key
        s = key?.hashCode()?.toLong() ?: 0L
        Y = parent?.let { Group(it) }
    }

    /** Prepares for removal: hides the card at once. */
    fun H() {
        isVisible = false
    }
}
