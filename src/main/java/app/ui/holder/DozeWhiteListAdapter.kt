/*
 * Shows whitelist apps as switch rows, with search filtering and fast-scroll sections. The full
 * list is kept in items. Every submission or query change re-runs filterItems, which submits
 * either the full list or the subset matching all tokens to the diffing base class, tells the
 * hosting activity whether anything is visible, and rebuilds the section index. Query changes also
 * request a HIGHLIGHT partial rebind of the rows, so titles redraw their highlighting. Binds
 * without a payload fill the title, switch state and icon.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.backup.ChangeType
import app.backup.SystemWhitelistApp
import app.doze2.DozeWhiteAppToggleCallback
import app.doze2.DozeWhiteResetDialogListener
import app.doze2.ValueFactory
import app.qstile.reorder.live.ToggleListener
import app.tasks.DialogBinding
import app.ui.fastscroll.SectionIndexerAdapter
import dev.oneuiproject.oneui.widget.SwitchItemView
import java.util.StringTokenizer
import v4.IconBinder

class DozeWhiteListAdapter : ListAdapter<SystemWhitelistApp, RecyclerView.ViewHolder>(ResolutionDiffCallback.RESOLUTION_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<SystemWhitelistApp>),SectionIndexer{
    var listener: DozeWhiteAppToggleCallback ?= null
    private val sectionIndexer = SectionIndexerAdapter(ValueFactory(5))
    var callback: DozeWhiteResetDialogListener? = null
    /**
     * Unfiltered source list; the displayed list is always derived from it in filterItems.
     */
    private var items: List<SystemWhitelistApp> = emptyList()
    var query: String = ""
        /**
         * Only setQuery changes it, which keeps it in step with the filtered list and with the
         * highlighting that AppViewHolder reads.
         */
        private set

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder
        val item = getItem(position)

        holder.bind(item.label, item.packageName)
        // The switch is on only for items whose change is ADDED.
        holder.binding.switchItem.isChecked = item.change == ChangeType.ADDED
        // The handle is stored on the holder so onViewRecycled can dispose of the load.
        holder.iconDisposable = IconBinder.load(holder.iconView, item.details)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as AppViewHolder
        // Payloads update only the affected part of the row; an empty payload list falls back to a
        // full bind that also reloads the icon.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            payloads.forEach {
                when(it) {
                    ItemChangeType.HIGHLIGHT -> {
                        holder.bind(item.label, item.packageName)
                    }
                    ItemChangeType.WHITE_TYPE_CHANGED -> {
                        holder.binding.switchItem.isChecked = item.change == ChangeType.ADDED
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return AppViewHolder(
                this,
                DialogBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            ) .also {
                (it.itemView as SwitchItemView).setOnCheckedChangedListener(ToggleListener(5, it, this) as (SwitchItemView, Boolean) -> Unit)
            }
    }

    /** submitList under the shrunk name the Java collectors call. */
    fun u(list: List<SystemWhitelistApp>?) = submitList(list?.toMutableList())

    /**
     * Overriding this sends every submission, including those through u, past the current query,
     * so new data arrives already filtered.
     */
    override fun submitList(list: MutableList<SystemWhitelistApp>?) {
        items = list ?: emptyList()
        filterItems(query)
    }

    private fun filterItems(query: String?) {
        // A null, empty or whitespace-only query shows every item.
        if (query.isNullOrBlank()) {
            super.submitList(items)
            callback?.activity?.updateListViewVisibility(items.size > 0)
            sectionIndexer.update(items, true)
            return
        }

        // Every whitespace-separated token of the query has to appear in the label or package name
        val filtered = items.filter {
            val text = "${it.label} ${it.packageName}"
            val tokenizer = StringTokenizer(query)
            while (tokenizer.hasMoreTokens()) {
                // Example: the query "goo map" keeps an item labelled "Google Maps", since both
                // tokens appear ignoring case, but drops "Google Drive".
                if (!text.contains(tokenizer.nextToken(), ignoreCase = true)) return@filter false
            }
            true
        }
        super.submitList(filtered)
        callback?.activity?.updateListViewVisibility(filtered.size > 0)
        sectionIndexer.update(filtered, true)
    }

    fun setQuery(newQuery: String) {
        // An unchanged query returns early, skipping the refilter and the rebind of every row.
        if(query == newQuery) return
        query = newQuery
        filterItems(query)
        // Sends the HIGHLIGHT payload so that rows only redraw their titles, with no full rebind
        // or icon reload.
        notifyItemRangeChanged(0, itemCount,ItemChangeType.HIGHLIGHT)
    }

    /** The search listener's filter: shows the rows matching [query] ("" shows all). */
    fun filter(query: String) = setQuery(query)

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

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as AppViewHolder
        // Cancels any icon load still pending for the recycled row.
        holder.iconDisposable?.dispose()
    }
}
