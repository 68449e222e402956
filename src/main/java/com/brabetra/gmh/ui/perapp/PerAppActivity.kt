/*
 * Shows the per-app list screen, using the same Hilt wiring as the other activities. onCreate
 * builds the RecyclerView with AppListAdapter, dividers and selection listeners. It then starts
 * the view model's collectors under repeatOnLifecycle and ties the progress bar to the adapter's
 * showProgress flow. Search mode and action mode share one search listener. The selection is saved
 * to the view model's SavedStateHandle in onDestroy and restored when the activity is recreated.
 * Two activity-result launchers and one fragment-result listener send their results to
 * PerAppResultHandler. The menu opens search, a settings dialog or a filter dialog.
 */
package com.brabetra.gmh.ui.perapp

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SectionIndexer
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.actionmode.PerAppActionModeListener
import app.decoration.DeviceInfoFlags
import app.decoration.DeviceInfoSource
import app.decoration.ListDividerDecoration
import app.delegate.LongPressSelectionListener
import app.delegate.MultiSelectedListener
import app.ui.fastscroll.SelectionManager
import app.ui.fastscroll.SelectableAdapter
import androidx.lifecycle.repeatOnLifecycle
import app.perapp.PerAppSearchCollector
import app.perapp.PerAppResultHandler
import kotlinx.coroutines.CoroutineScope
import app.lifecycle2.ServiceAwareActivity
import app.list.AppListAdapter
import app.perapp.PerAppFilterDialog
import app.perapp.PerAppSearchListener
import app.perapp.PerAppSettingsDialog
import app.perapp.PerAppViewModel
import app.scroll.ViewUtils
import app.ui.swipe.AppBarOffsetTranslator
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ActivityPerappBinding
import dagger.hilt.android.AndroidEntryPoint
import injection.ActivityInjector
import dev.oneuiproject.oneui.layout.ToolbarLayout.SearchOnActionMode
import kotlinx.coroutines.launch
import app.ui.G0
import app.ui.H0
import app.ui.I0
import app.ui.J0
import app.ui.K0
import app.ui.L0

@AndroidEntryPoint
class PerAppActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {

    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    init {
        // Registered in init so injection happens when the context first becomes available, before
        // the rest of onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    @JvmField
    var injected = false

    private val appBarHelper = AppBarOffsetTranslator()

    /**
     * Lazy so the adapter is first built inside onCreate, once the activity has a context.
     */
    val adapter: AppListAdapter by lazy { AppListAdapter(this) }
    val viewModel: PerAppViewModel by viewModels()

    /**
     * Both labels are filled from string resources at the start of onCreate and are null before
     * then.
     */
    private var foldedLabel: String? = null
    private var unfoldedLabel: String? = null

    /** The toolbar subtitles of the folded and unfolded screen (PerAppToggleCollector 0). */
    val foldedString get() = foldedLabel
    val unfoldedString get() = unfoldedLabel

    /** The backup file's picker (PerAppResultHandler 1 writes the per-app rows to the created file). */
    @JvmField val foldedLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PerAppResultHandler(this, 1))

    /** The restore file's picker (PerAppResultHandler 0 reads the opened file back, then recreates the screen). */
    @JvmField val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PerAppResultHandler(this, 0))

    /**
     * Created without synchronization. Search mode and the concurrent search inside action mode
     * both use this one instance.
     */
    private val searchModeListener by lazy(LazyThreadSafetyMode.NONE) { PerAppSearchListener(this) }

    lateinit var binding: ActivityPerappBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        foldedLabel = getString(R.string.folded)
        unfoldedLabel = getString(R.string.unfolded)
        binding =
            ActivityPerappBinding.inflate(layoutInflater, null, false).apply {
                setContentView(root)
            }

        // Fragment results sent under the request key "PerAppActivity" go to the same handler kind
        // as the restore picker. The settings dialog is given this string in its arguments.
        supportFragmentManager.setFragmentResultListener("PerAppActivity", this, PerAppResultHandler(this, 0))
        // Shown from the start; only the adapter's showProgress flow hides it later.
        setProgressVisible(true)

        appBarHelper.attach(binding.nsvNoItem, binding.toolbarLayout.appBarLayout, this)

        binding.recyclerView.apply {
            setHasFixedSize(false)
            // A layout manager already set from the layout is kept; only a missing one gets a
            // vertical LinearLayoutManager.
            if (layoutManager == null) layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@PerAppActivity)

            adapter =  this@PerAppActivity.adapter.apply {
                onItemClick = { position -> viewModel.onItemClick(this, position) }
                onItemLongClick = { position -> viewModel.onItemLongClick(this, position) }
            }

            addItemDecoration(
                ListDividerDecoration(
                    this@PerAppActivity,
                    DeviceInfoSource,
                    DeviceInfoFlags).apply {
                        val dimension = resources.getDimension(R.dimen.divider_app_list_inset_left)
                        // The divider start inset is the system list inset plus the app-list left
                        // inset, truncated to Int; for example 20.5 + 56.0 gives 76.
                        dividerInsetStart = (resources.getDimension(R.dimen.sesl_list_divider_inset) + dimension).toInt()
                }
            )

            // Index tip only applies to adapters that provide sections
            val indexable = adapter is SectionIndexer
            H0()
            G0()
            J0(true)
            L0()
            if (indexable) K0()
            I0(true)
            ViewUtils.setupList(this)
        }

        // Must come after the adapter is attached above, or it throws.
        binding.initRecyclerViewFastScroller()

        lifecycleScope.launch {
            // loadPackages launches its own coroutine and returns at once, so the nested launch
            // below starts collecting progress without waiting.
            viewModel.loadPackages()
            launch {
                adapter.showProgress.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect{
                    setProgressVisible(it)
                }
            }
        }

        if (savedInstanceState != null){
            // On recreation, search mode and action mode are restored from the view model's state.
            // The saved ids are cleared after use, so a later recreation without a new save does
            // not reselect them.
            if (viewModel.isSearchMode.value) showSearch()
            if (viewModel.isActionMode.value) {
                val pks = viewModel.savedStateHandle.get<Array<String>>("selectedIds")
                restoreSelection(pks?.toSet())
                viewModel.savedStateHandle.set<Array<String>>("selectedIds", null)
            }
        }

        binding.updateActionBar()

        // Handles a search intent the activity was started with; later ones arrive through
        // onNewIntent.
        intent.takeIf { it.action == Intent.ACTION_SEARCH }?.apply {
            binding.toolbarLayout.setSearchQueryFromIntent(this)
        }

    }

    private fun ActivityPerappBinding.updateActionBar(){
        toolbarLayout.switchBar.apply {
            visibility = View.VISIBLE
            // Every call adds another listener; onCreate calls this once per activity instance.
            addOnSwitchChangeListener { _, isChecked -> viewModel.setPerAppEnabled(isChecked) }
        }
    }

    // Attaches the multi-selection listeners of the adapter's selection helper to the list
    private fun ActivityPerappBinding.initRecyclerViewFastScroller(){
        val selectionHelper = adapter.selectionHelper
        // The selection listeners need an attached adapter that implements SelectableAdapter;
        // either a missing adapter or the wrong type throws IllegalStateException.
        val attached = recyclerView.adapter ?: throw IllegalStateException("RecyclerView must have an attached adapter")
        if (attached !is SelectableAdapter) throw IllegalStateException("Adapter must extend MultiSelector")
        selectionHelper.selector = attached
        recyclerView.t = LongPressSelectionListener(recyclerView, selectionHelper)
        recyclerView.u = MultiSelectedListener(recyclerView, selectionHelper.selectionCallback, selectionHelper, attached)
    }

    /** Starts the list's collectors (PerAppSearchCollector kind 0, PerAppLaunchAction 0 to 4) while the screen is started. */
    @Suppress("UNCHECKED_CAST")
    private fun PerAppViewModel.loadPackages() {
        lifecycleScope.launch {
            // repeatOnLifecycle runs the collector block each time the activity enters STARTED and
            // cancels it when it drops below. The cast adapts PerAppSearchCollector to the suspend
            // block type.
            repeatOnLifecycle(Lifecycle.State.STARTED, PerAppSearchCollector(null, this@PerAppActivity) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // The view is written only when the requested visibility differs from the current one.
        val vis = binding.progressBar.isVisible
        if (visible && !vis) binding.progressBar.isVisible = true
        else if (!visible && vis) binding.progressBar.isVisible = false
    }

    fun restoreSelection(pkgNames: Set<String>?) {
        // Marks the given package names as selected, with null passed through unchanged. It then
        // starts action mode with a concurrent search that reuses searchModeListener.
        adapter.selectionHelper.updateSelection(true, pkgNames)
        binding.toolbarLayout.startActionMode(
            PerAppActionModeListener(this),
            SearchOnActionMode.Concurrent(searchModeListener),
            viewModel.allSelectorState)
    }


    private fun showSearch(){
        binding.toolbarLayout.startSearchMode(searchModeListener)
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.perapp_ab, menu)
        // Returns true without calling super, so the menu is always shown.
        return true
    }



    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_perapp_search ->{
                showSearch()
                return true
            }

            R.id.menu_perapp_settings -> {
                PerAppSettingsDialog().apply{
                    arguments = Bundle().apply { putString("0X3", "PerAppActivity")}
                    show(this@PerAppActivity.supportFragmentManager, "settingsDialog")
                }
                return true
            }

            R.id.menu_perapp_sort ->{
                PerAppFilterDialog().show(this.supportFragmentManager, null)
                return true
            }

        }
        // Unhandled items return false without consulting super.
        return false
    }

    override fun onDestroy() {
        // Written before super.onDestroy so the next onCreate can restore the mode. Selected ids
        // are stored only when some exist; otherwise the key keeps its earlier value, which
        // onCreate sets to null after restoring.
        viewModel.savedStateHandle["isActionMode"] = adapter.selectionHelper.isActionMode
        adapter.selectionHelper.selectedIds.asSet().let {
            if (it.isNotEmpty()) viewModel.savedStateHandle["selectedIds"] = it.toTypedArray()
        }
        // Drops the click lambdas, which reach this activity through viewModel.
        adapter.onItemClick = null
        adapter.onItemLongClick = null
        super.onDestroy()
    }

    companion object {
        /** Read (and ignored) by the decompiled callers of this screen. */
        const val UNUSED_FLAG = 0
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A later ACTION_SEARCH intent delivered to this running activity updates the existing
        // toolbar's query.
        if(intent.action == Intent.ACTION_SEARCH){
            binding.toolbarLayout.setSearchQueryFromIntent(intent)
        }
    }


}
