// Stand-in for OneUI's LayoutPreference (dev.oneuiproject.oneui.preference): a preference row showing a given layout
package dev.oneuiproject.oneui.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

open class LayoutPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Preference(context, attrs) {
    /** Runs the preference's click handling for a click on the layout (shrunk name). */
    fun A(view: View) {
        performClick()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.setOnClickListener { A(it) }
    }
}
