// Stand-in for SESL's ActionableComposableViewHolder (androidx.picker.features.composable): a picker row part that runs an action when clicked
package androidx.picker.features.composable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ActionableComposableViewHolder(frameView: View) : RecyclerView.ViewHolder(frameView) {
    var action: (() -> Unit)? = null

    init {
        frameView.setOnClickListener { a(this, it) }
    }

    companion object {
        @JvmStatic
        fun a(holder: ActionableComposableViewHolder, view: View) {
            if (view.isEnabled) holder.action?.invoke()
        }
    }
}
