// Stand-in for SESL's ComposableTitleViewHolder (androidx.picker.features.composable.title): the title and sub-title of a picker row
package androidx.picker.features.composable.title

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class ComposableTitleViewHolder(val titleView: TextView, val subTitleView: TextView? = null) :
    RecyclerView.ViewHolder(titleView) {

    companion object {
        /** Shows or hides the sub-title (host is the row whose title it is). */
        @JvmStatic
        fun e(host: Any?, holder: ComposableTitleViewHolder, visible: Boolean): Any {
            holder.subTitleView?.visibility = if (visible) View.VISIBLE else View.GONE
            return Unit
        }
    }
}
