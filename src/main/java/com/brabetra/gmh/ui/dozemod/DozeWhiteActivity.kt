package com.brabetra.gmh.ui.dozemod

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.doze2.DozeSearchListener
import app.doze2.DozeWhiteAppToggleCallback
import app.doze2.DozeWhiteResetDialogListener
import app.doze2.DozeWhiteShizukuCallback
import app.doze2.DozeWhiteViewModel
import app.doze2.dozeWhiteLambda
import app.listeners.ActivityInjector
import app.ui.hierarchy.TabDelegate
import app.ui.hierarchy.TooltipPosition
import app.ui.holder.DozeWhiteListAdapter
import bindings.DozeHistoryBinding
import com.brabetra.gmh.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import repository.ProBatRepository

/** The apps on the system's doze (battery optimisation) whitelist, with add and remove toggles. */
class DozeWhiteActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var binding: DozeHistoryBinding
    val viewModel: DozeWhiteViewModel by viewModels()

    @JvmField var adapter: DozeWhiteListAdapter? = null
    @JvmField var started = false
    @JvmField val permissionRequester = ProBatRepository()
    /** The "disable to remove" hint while it is shown. */
    @JvmField var layoutListener: TabDelegate? = null
    /** Whether the reset suggestion is currently in the app bar. */
    @JvmField var pendingRefresh = false

    private var progress: ProgressBar? = null

    @Volatile private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var savedStateHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 24))
    }

    val dozeWhitesAdapter: DozeWhiteListAdapter
        get() = checkNotNull(adapter) { "adapter not injected" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        savedStateHolder = holder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)

        binding = DozeHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = getString(R.string.doze_whitelist)
        binding.toolbarLayout.setExpandedTitle(title)
        binding.toolbarLayout.setCollapsedTitle(title)

        val list = binding.recyclerView
        dozeWhitesAdapter.listener = DozeWhiteAppToggleCallback(this, list)
        dozeWhitesAdapter.callback = DozeWhiteResetDialogListener(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = dozeWhitesAdapter

        // A missing Shizuku binder, or (without root) a missing Shizuku permission, is told in a snackbar.
        permissionRequester.bind(this, DozeWhiteShizukuCallback(this, 0), DozeWhiteShizukuCallback(this, 1))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { dozeWhiteLambda(this@DozeWhiteActivity, 0) }
                launch { dozeWhiteLambda(this@DozeWhiteActivity, 1) }
                launch { dozeWhiteLambda(this@DozeWhiteActivity, 2) }
            }
        }
    }

    override fun onDestroy() {
        layoutListener?.dismiss()
        super.onDestroy()
        savedStateHolder?.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.doze_white, menu)
        return true
    }

    /** The search item opens the toolbar's search field, which filters the list as the query changes. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_doze_white_search) {
            binding.toolbarLayout.startSearchMode(DozeSearchListener(this))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Shows a spinner over the list while the whitelist loads. */
    fun setProgressVisible(visible: Boolean) {
        if (visible && progress == null) {
            val parent = binding.recyclerView.parent as? ViewGroup ?: return
            progress = ProgressBar(this).also { parent.addView(it) }
        }
        progress?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setListVisible(visible: Boolean) {
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.nsvNoItem.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /** Points a hint at the first row: system-whitelisted apps are removed by disabling them. */
    fun updateListViewVisibility(visible: Boolean) = setListVisible(visible)

    fun showRemoveHint(text: String) {
        val anchor = binding.recyclerView.getChildAt(0) ?: return
        layoutListener?.dismiss()
        layoutListener = TabDelegate(anchor).apply {
            backgroundColor = Color.parseColor("#AE000000")
            this.text = text
            TabDelegate.show(this, TooltipPosition.DEFAULT)
        }
    }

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

    /** View-model lazy parts, as DozeWhiteProvider hands them out. */
    fun f(): Any = defaultViewModelProviderFactory
    fun g(): Any = defaultViewModelCreationExtras
    fun h(): Any = viewModelStore

    companion object {
        /** Window position (x, y) under the first list row for a hint; (-1, -1) without rows. */
        @JvmStatic
        fun computeAnchorPosition(activity: DozeWhiteActivity): Pair<Int, Int> {
            val row = activity.binding.recyclerView.getChildAt(0) ?: return -1 to -1
            val location = IntArray(2)
            row.getLocationInWindow(location)
            return (location[0] + row.width / 2) to (location[1] + row.height)
        }
    }
}
