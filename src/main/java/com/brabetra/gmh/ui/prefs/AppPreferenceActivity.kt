/*
 * Hosts the settings screen: a collapsed toolbar titled with the settings string, a
 * PreferenceFragment placed in the secondary container, and a progress bar driven by the view
 * model's loading flow. Hilt wiring is done by hand. An injector listener is registered at
 * construction, the component manager is created lazily, and the view-model factory is routed
 * through Hilt. onCreate must call initialize first, because it runs the superclass onCreate and
 * prepares the saved-state holder before any view model or view is touched. onDestroy releases
 * that holder after the superclass has torn down.
 */
package com.brabetra.gmh.ui.prefs

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.lifecycle2.ServiceAwareActivity
import bindings.AutoSyncBinding
import com.brabetra.gmh.R
import actions.live.SuspendTask
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.RoundedFrameLayout
import injection.ActivityInjector
import kotlinx.coroutines.launch
import app.ui.fragment.PreferenceFragment
import app.ui.fragment.RepoViewModel

class AppPreferenceActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {

    val viewModel: RepoViewModel by viewModels()
    lateinit var binding: AutoSyncBinding

    @Volatile var _componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    fun componentManager(): ActivityComponentManager {
        if (_componentManager == null) {
            synchronized(componentLock) {
                if (_componentManager == null) {
                    _componentManager = ActivityComponentManager(this)
                }
            }
        }
        return _componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    var themeHelper: SavedStateHandleHolder? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        themeHelper = holder
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialize(savedInstanceState)
        binding = AutoSyncBinding.inflatePreferences(layoutInflater)
        setContentView(binding.rootView as ToolbarLayout)
        with(binding.toolbarLayout as ToolbarLayout) {
            appBarLayout.setExpanded(false, false)
            val title = context.getString(R.string.gmh_settings)
            setExpandedTitle(title)
            setCollapsedTitle(title)
        }

        // On recreation the FragmentManager restores the earlier fragment, so adding another one
        // when savedInstanceState is non-null would stack two fragments in the container;
        // commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                add((binding.secondaryView as RoundedFrameLayout).id, PreferenceFragment())
            }
        }
        // Collected in lifecycleScope, so collection stops when the activity is destroyed; true
        // shows the bar and false hides it with GONE so it takes no space.
        lifecycleScope.launch { viewModel.loadingState.collect { (binding.progressBar as android.view.View).visibility = if (it) android.view.View.VISIBLE else android.view.View.GONE } }
    }


    override fun onDestroy() {
        super.onDestroy()
        themeHelper?.clear()
    }

}
