/*
 * Shows doze history as a list that mixes doze entries with separator headers, and implements
 * SectionIndexer for fast scrolling. getItemViewType maps each item class to a view type code,
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder fills it. submitList
 * hands the list to the diffing base class and then rebuilds the section index from the same list.
 * The index must be refreshed on every submission to keep sections in step with positions.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doze2.DozeItem
import app.doze2.DozeListItemUiModel
import app.doze2.SeparatorItem
import app.doze2.ValueFactory
import app.ui.fastscroll.SectionIndexerAdapter
import com.brabetra.gmh.databinding.LayoutDozeHistoryItemBinding
import dev.oneuiproject.oneui.widget.Separator

class DozeHistoryAdapter : ListAdapter<DozeListItemUiModel, RecyclerView.ViewHolder>(ResolutionDiffCallback.ITEM_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<DozeListItemUiModel>),SectionIndexer {
    /**
     * This indexer owns the section data; the three SectionIndexer methods only delegate to it.
     */
    private val sectionIndexer = SectionIndexerAdapter(ValueFactory(4))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ResolutionHolder) {
            item as DozeItem
            // Shows the mode, followed by the reason in parentheses when one exists: mode M with
            // reason R gives "M (R)", and a null reason gives just "M".
            holder.binding.dozeMode.text = "${item.mode}${item.reason?.let{" ($it)"} ?: ""}"
            holder.binding.dozeTime.text = "${item.formattedTimeFrom} - ${item.formattedTimeTo}"
        } else if(holder is SeparatorHolder){
            item as SeparatorItem
            holder.separator.text = item.indexText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type codes must match getItemViewType: 0 for doze rows, 1 for separators.
        return when(viewType){
            0->{
                val binding = LayoutDozeHistoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                ResolutionHolder(binding)
            }

            1->{
                SeparatorHolder(
                    Separator(parent.context).also {
                        // The separator is built in code rather than inflated, so it needs layout
                        // params spanning the row width.
                        it.layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                )
            }
            else -> {
                throw IllegalStateException("Unknown viewType: $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither type throws here, before a holder is ever created.
        return when(getItem(position)){
            is DozeItem->0
            is SeparatorItem->1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getSections(): Array<Any> {
        @Suppress("UNCHECKED_CAST")
        return sectionIndexer.sections as Array<Any>
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        return sectionIndexer.getPositionForSection(sectionIndex)
    }

    override fun getSectionForPosition(position: Int): Int {
        return sectionIndexer.getSectionForPosition(position)
    }

    // Submit list handling
    override fun submitList(list: List<DozeListItemUiModel>?) {
        super.submitList(list)
        // A null list resets the section index to empty.
        sectionIndexer.update(list ?: emptyList<DozeListItemUiModel>(), false)
    }
}
