// Stand-in for SESL's ComposableActionViewHolder (androidx.picker.features.composable.widget): an action button at the end of a picker row
package androidx.picker.features.composable.widget

import android.view.View
import androidx.picker.features.composable.ActionableComposableViewHolder

open class ComposableActionViewHolder(val actionButton: View) : ActionableComposableViewHolder(actionButton) {
    companion object {
        /** The action a row item offers: the item itself, when the row runs it. */
        @JvmStatic
        fun b(item: Any?): Any? = item
    }
}
