/*
 * Lists doze history rows from DozeViewModel in a RecyclerView and shows a "no history" view in
 * their place when the list is empty. onCreate resolves the required child views, sets up the list
 * with a linear layout, two divider conditions, the injected adapter and edge decoration, and
 * attaches an AppBarOffsetTranslator to the empty text. It then starts loadMoreData on the IO
 * dispatcher in the view model's scope and feeds each dozeHistory value into showHistory. Hilt
 * injection is hooked up through a context-available listener added in init, and the component
 * manager is created once under a lock.
 */
package com.brabetra.gmh.ui.dozemod

import app.ui.holder.DozeHistoryAdapter
import android.os.Bundle
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.DozeHistoryBinding
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import decoration.ConditionalItemDecoration
import decoration.DividerCondition
import dev.oneuiproject.oneui.layout.ToolbarLayout
import doze.DividerPredicate
import app.doze2.DozeViewModel
import app.ui.swipe.AppBarOffsetTranslator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class DozeHistoryActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Read when the adapter is assigned in onCreate, so injection must have happened by then.
     */
    @Inject
    lateinit var dozeHistoryAdapter: DozeHistoryAdapter

    private val viewModel: DozeViewModel by viewModels()
    private lateinit var binding: DozeHistoryBinding
    /**
     * Attached in onCreate to the empty-state text and the toolbar's app bar.
     */
    private val emptyViewHelper = AppBarOffsetTranslator()

    /**
     * Volatile so a manager written inside the lock is seen by threads that take the unlocked fast
     * path in componentManager().
     */
    @Volatile private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()

    init {
        // Added in init, before any context exists, so the listener is registered ahead of the
        // point where the activity's context becomes available.
        addOnContextAvailableListener(ActivityInjector(this, 22))
    }

    /**
     * The first null check skips locking once the manager exists; the second, inside the lock,
     * stops two threads that both saw null from creating two managers.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Hands the rows to the list, or shows the empty view when there are none. */
    fun showHistory(items: List<app.doze2.DozeListItemUiModel>) {
        dozeHistoryAdapter.submitList(items)
        // The empty-state text is set on every call, whatever the list size.
        binding.tvNoItem.setText(R.string.no_doze_history)
        // Example: an empty list hides the RecyclerView and shows nsvNoItem; three rows do the
        // reverse.
        binding.recyclerView.visibility = if (items.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        binding.nsvNoItem.visibility = if (items.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read later in onCreate.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }

        val view = layoutInflater.inflate(R.layout.activity_doze_hist, null, false)
        // Tracks the id being looked up so a missing view can be reported
        var missingId = R.id.nsvNoItem
        val nsvNoItem = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsvNoItem)
        if (nsvNoItem != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                val toolbarLayout = view as ToolbarLayout
                missingId = R.id.tvNoItem
                val tvNoItem = ViewBindings.findChildViewById<TextView>(view, R.id.tvNoItem)
                if (tvNoItem != null) {
                    binding = DozeHistoryBinding(toolbarLayout, nsvNoItem, recyclerView, toolbarLayout, tvNoItem)
                    setContentView(toolbarLayout)

                    binding.recyclerView.apply {
                        layoutManager = LinearLayoutManager(context)
                        addItemDecoration(
                            ConditionalItemDecoration(
                                context,
                                DividerCondition(DividerPredicate(0)),
                                DividerCondition(DividerPredicate(1))
                            )
                        )
                        adapter = dozeHistoryAdapter
                        // Runs after the adapter is set, so the SectionIndexer check tests
                        // dozeHistoryAdapter rather than a null adapter.
                        applyExpressiveEdgeDecorationAndScrollbar(
                            layoutGridMode = false,
                            hasSectionIndexer = adapter is SectionIndexer,
                            verticalPaddingInDp = 10f
                        )
                        with(emptyViewHelper){
                            // Inside with, this is emptyViewHelper, so the activity is passed
                            // through the labelled this.
                            attach(binding.tvNoItem, binding.toolbarLayout.appBarLayout, this@DozeHistoryActivity)
                        }
                    }

                    with(viewModel) {
                        // Launched in viewModelScope on the IO dispatcher, so the load is not tied
                        // to this activity's lifecycle and stays off the main thread.
                        viewModelScope.launch(Dispatchers.IO) { loadMoreData() }
                    }

                    // collectLatest on lifecycleScope stops collecting when the activity is
                    // destroyed; each emitted list replaces the shown rows through showHistory.
                    lifecycleScope.launch { viewModel.dozeHistory.collectLatest { showHistory(it) } }
                    return
                }
            }
        }
        // Example: if nsvNoItem and recycler_view exist but tvNoItem does not, the message names
        // R.id.tvNoItem.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
