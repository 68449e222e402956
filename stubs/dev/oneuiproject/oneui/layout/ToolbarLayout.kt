// Stand-in for OneUI's ToolbarLayout (dev.oneuiproject.oneui.layout), built on a LinearLayout with an AppBarLayout (CollapsingToolbarLayout + MaterialToolbar), a SeslSwitchBar, a content container and a footer
// The expanded title and subtitle stand above the toolbar row, which shows the collapsed ones only when the bar is not expandable
package dev.oneuiproject.oneui.layout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SeslSwitchBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.StateFlow

open class ToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Search callbacks, under the names the app's listeners implement. */
    interface SearchModeListener {
        fun onSearchModeChanged(searchView: SearchView, isSearchModeOn: Boolean)
        fun onQueryChanged(query: String?): Boolean
        fun onSubmitQuery(query: String?): Boolean
    }

    interface ActionModeListener {
        fun onInflateActionMenu(menu: Menu, menuInflater: MenuInflater)
        fun onEndActionMode()
        fun onMenuItemClicked(item: MenuItem): Boolean
        fun onSelectAll(isChecked: Boolean)
    }

    /** What the search does while the action mode starts. */
    sealed class SearchOnActionMode {
        object Dismiss : SearchOnActionMode()
        object NoDismiss : SearchOnActionMode()
        class Concurrent(val searchModeListener: SearchModeListener?) : SearchOnActionMode()
    }

    val appBarLayout: AppBarLayout = AppBarLayout(context)
    @JvmField
    val collapsingToolbarLayout: CollapsingToolbarLayout = CollapsingToolbarLayout(context)
    val toolbar: MaterialToolbar = MaterialToolbar(context)
    val switchBar: SeslSwitchBar = SeslSwitchBar(context).apply { visibility = View.GONE }
    @JvmField
    val actionModeCheckBox: CompoundButton = CheckBox(context).apply { visibility = View.GONE }
    private val expandedTitleView = TextView(context).apply { textSize = 30f }
    private val expandedSubtitleView = TextView(context).apply { visibility = View.GONE }
    private val suggestContainer = FrameLayout(context)
    private val mainContainer = FrameLayout(context)
    private val footerParent = LinearLayout(context).apply { orientation = VERTICAL }
    /** Holder for custom views shown in the collapsed toolbar. */
    val customToolbarLayout: FrameLayout = FrameLayout(context)
    private var ready = false

    private var expandedTitle: CharSequence? = null
    private var collapsedTitle: CharSequence? = null
    var expandedSubtitle: CharSequence? = null
        private set
    var collapsedSubtitle: CharSequence? = null
        private set
    var isExpandable = true
        private set
    var isImmersiveScroll = false
        private set
    var isActionMode = false
        private set
    var isSearchMode = false
        private set
    private var searchModeListener: SearchModeListener? = null
    private var actionModeListener: ActionModeListener? = null
    private var searchView: SearchView? = null
    /** The app bar's current vertical offset: 0 fully expanded, -totalScrollRange fully collapsed. */
    private var appBarOffset = 0

    /** Whether the app bar is expandable and fully expanded (OneUI's obfuscated name). */
    val u: Boolean
        get() = isExpandable && appBarOffset == 0

    /** Whether the app bar is fully collapsed (its obfuscated name, read with this layout in scope). */
    val AppBarLayout.P: Boolean
        get() = totalScrollRange > 0 && -appBarOffset >= totalScrollRange

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        val toolbarHeight = (56 * density).toInt()
        val header = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding((24 * density).toInt(), (16 * density).toInt(), (24 * density).toInt(), (8 * density).toInt())
            addView(expandedTitleView)
            addView(expandedSubtitleView)
        }
        collapsingToolbarLayout.isTitleEnabled = false
        collapsingToolbarLayout.addView(header, CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply { bottomMargin = toolbarHeight })
        toolbar.addView(customToolbarLayout)
        collapsingToolbarLayout.addView(toolbar, CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, toolbarHeight, Gravity.BOTTOM))
        appBarLayout.addView(collapsingToolbarLayout, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        appBarLayout.addView(actionModeCheckBox)
        super.addView(appBarLayout, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        super.addView(suggestContainer, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        super.addView(switchBar, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        super.addView(mainContainer, -1, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        super.addView(footerParent, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        attrs?.getAttributeValue(APP_NS, "title")?.let { setTitle(resolve(it)) }
        attrs?.getAttributeValue(APP_NS, "subtitle")?.let { setSubtitle(resolve(it)) }
        if (attrs?.getAttributeBooleanValue(APP_NS, "showSwitchBar", false) == true) switchBar.visibility = View.VISIBLE
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset -> appBarOffset = offset })
        ready = true
    }

    private fun resolve(value: String): CharSequence =
        if (value.startsWith("@")) value.substring(1).toIntOrNull()?.let { context.getText(it) } ?: value else value

    /** Children from XML go into the content container, keeping their layout_gravity. */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (!ready) return super.addView(child, index, params)
        mainContainer.addView(child, if (params is LayoutParams) FrameLayout.LayoutParams(params).apply { gravity = params.gravity } else params)
    }

    /** The footer container (OneUI's internal getter, called under its JVM name by the app). */
    @JvmName("getFooterParent\$oneui_design_release")
    fun footerParent(): LinearLayout = footerParent

    fun setTitle(title: CharSequence?) {
        setTitle(title, title)
    }

    /** The title and subtitle as the app's screens assign them (`title = ...`); the setters above do the work. */
    var title: CharSequence?
        @JvmName("titleText") get() = expandedTitle
        @JvmName("assignTitle") set(value) = setTitle(value)

    var subtitle: CharSequence?
        @JvmName("subtitleText") get() = expandedSubtitle
        @JvmName("assignSubtitle") set(value) = setSubtitle(value)

    fun setTitle(expanded: CharSequence?, collapsed: CharSequence?) {
        setExpandedTitle(expanded)
        setCollapsedTitle(collapsed)
    }

    fun setExpandedTitle(title: CharSequence?) {
        expandedTitle = title
        expandedTitleView.text = title
    }

    fun setCollapsedTitle(title: CharSequence?) {
        collapsedTitle = title
        toolbar.title = if (isExpandable) null else title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        setExpandedSubtitle(subtitle)
        setCollapsedSubtitle(subtitle)
    }

    fun setExpandedSubtitle(subtitle: CharSequence?) {
        expandedSubtitle = subtitle
        expandedSubtitleView.text = subtitle
        expandedSubtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setCollapsedSubtitle(subtitle: CharSequence?) {
        collapsedSubtitle = subtitle
        toolbar.subtitle = if (isExpandable) null else subtitle
    }

    fun setExpandable(expandable: Boolean) {
        isExpandable = expandable
        appBarLayout.setExpanded(expandable, false)
        (expandedTitleView.parent as View).visibility = if (expandable) View.VISIBLE else View.GONE
        toolbar.title = if (expandable) null else collapsedTitle
        toolbar.subtitle = if (expandable) null else collapsedSubtitle
    }

    fun setExpanded(expanded: Boolean) {
        appBarLayout.setExpanded(expanded)
    }

    fun setNavigationButtonIcon(@DrawableRes resId: Int) {
        toolbar.setNavigationIcon(resId)
    }

    fun setImmersiveScroll(activate: Boolean) {
        isImmersiveScroll = activate
    }

    fun setShowNavigationButtonAsBack(showAsBack: Boolean) {
        if (showAsBack) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { (context as? Activity)?.onBackPressed() }
        } else {
            toolbar.navigationIcon = null
            toolbar.setNavigationOnClickListener(null)
        }
    }

    /** Shows a suggestion card under the app bar; null removes it. */
    fun setAppBarSuggestView(view: View?) {
        suggestContainer.removeAllViews()
        if (view != null) suggestContainer.addView(view)
    }

    fun startSearchMode(listener: SearchModeListener) {
        val view = searchView ?: SearchView(context).also { searchView = it; appBarLayout.addView(it) }
        searchModeListener = listener
        isSearchMode = true
        view.visibility = View.VISIBLE
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = searchModeListener?.onSubmitQuery(query) ?: false
            override fun onQueryTextChange(newText: String?) = searchModeListener?.onQueryChanged(newText) ?: false
        })
        listener.onSearchModeChanged(view, true)
    }

    fun endSearchMode() {
        val view = searchView ?: return
        isSearchMode = false
        view.visibility = View.GONE
        searchModeListener?.onSearchModeChanged(view, false)
        searchModeListener = null
    }

    /** Fills the search with the SEARCH intent's query, if any. */
    fun setSearchQueryFromIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            searchView?.setQuery(intent.getStringExtra("query"), true)
        }
    }

    @JvmOverloads
    fun startActionMode(
        listener: ActionModeListener,
        searchOnActionMode: SearchOnActionMode = SearchOnActionMode.Dismiss,
        allSelectorStateFlow: StateFlow<Any?>? = null
    ) {
        actionModeListener = listener
        isActionMode = true
        when (searchOnActionMode) {
            SearchOnActionMode.Dismiss -> endSearchMode()
            SearchOnActionMode.NoDismiss -> Unit
            is SearchOnActionMode.Concurrent -> searchOnActionMode.searchModeListener?.let { startSearchMode(it) }
        }
        toolbar.menu.clear()
        listener.onInflateActionMenu(toolbar.menu, MenuInflater(context))
        toolbar.setOnMenuItemClickListener { listener.onMenuItemClicked(it) }
        actionModeCheckBox.visibility = View.VISIBLE
        actionModeCheckBox.setOnClickListener { listener.onSelectAll(actionModeCheckBox.isChecked) }
        allSelectorStateFlow?.value?.let { actionModeCheckBox.isChecked = isCheckedOf(it) }
    }

    fun endActionMode() {
        if (!isActionMode) return
        isActionMode = false
        actionModeCheckBox.visibility = View.GONE
        toolbar.menu.clear()
        toolbar.setOnMenuItemClickListener(null)
        actionModeListener?.onEndActionMode()
        actionModeListener = null
    }

    /** The all-selector state is the app's own data class; its isChecked field (Boolean?) is read by name. */
    private fun isCheckedOf(state: Any): Boolean =
        runCatching { state.javaClass.getField("isChecked").get(state) == true }.getOrDefault(false)

    companion object {
        private const val APP_NS = "http://schemas.android.com/apk/res-auto"
    }
}
