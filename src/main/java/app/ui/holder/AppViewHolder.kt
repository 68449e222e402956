/*
 * Holds one row of the whitelist adapter. It sizes the row's icon once at creation, and on each
 * bind it sets the title through a highlighter fed with the adapter's current query and sets the
 * summary directly.
 */
package app.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.disposables.Disposer
import app.tasks.DialogBinding
import dev.oneuiproject.oneui.widget.SwitchItemView
import app.highlight.TextHighlighter as AppLabelLoader

class AppViewHolder(
    private val adapter: DozeWhiteListAdapter,
    val binding: DialogBinding,
) : RecyclerView.ViewHolder(binding.root as SwitchItemView) {

    /**
     * One highlighter per holder, built from the row's context.
     */
    private val iconLoader =  AppLabelLoader((itemView as SwitchItemView).context)
    val iconView: ImageView = (itemView as SwitchItemView).iconImageView
    /**
     * Handle for the pending icon load; the adapter sets it when binding and disposes it when the
     * row is recycled.
     */
    var iconDisposable: Disposer? = null
    init{
        val itemView = itemView as SwitchItemView
        with(itemView) {
            // Converts 32 dp to pixels; for example, density 2.75 gives 88 px, with toInt
            // truncating any fraction.
            val iconSizePx = (32 * context.resources.displayMetrics.density).toInt()
            iconView.layoutParams = (iconView.layoutParams as ViewGroup.LayoutParams).apply {
                width = iconSizePx
                height = iconSizePx
            }
        }
    }

    fun bind( appName: String, summary: String?) {
        // Reads adapter.query at bind time, so rebinding after a query change redraws the
        // highlighted title.
        binding.switchItem.title = iconLoader.load(appName, adapter.query)
        binding.switchItem.summary = summary
    }

}
