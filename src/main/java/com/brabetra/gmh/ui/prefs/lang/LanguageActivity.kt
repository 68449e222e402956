/*
 * Shows the language picker: a vertical list of languages from an injected adapter, a toolbar
 * titled with the language-setting string, and a bottom navigation bar. Tapping an unselected row
 * records its index in the view model and hands its locale to AppCompat as the application locale
 * list. Setup uses the same manual Hilt wiring as the other preference screens. initialize runs
 * the superclass onCreate before the injected adapter is used, and cleanUp is where the superclass
 * onDestroy actually runs. Two coroutines are started in lifecycleScope and end with the activity.
 */
package com.brabetra.gmh.ui.prefs.lang

import app.language.LanguageAdapter
import android.os.Bundle
import android.widget.SectionIndexer
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.AutoSyncBinding
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhBottomNavigationView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dividers.DividerConfig
import dividers.DividerDecoration
import dividers.DividerStyle
import injection.ActivityInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lang.LanguageViewModel
import app.lang.observeLanguage
import app.listeners.live.DispatchListener
import app.background.MultiStepCoroutine
import app.ui.G0
import app.ui.H0
import app.ui.I0
import app.ui.J0
import app.ui.K0
import app.ui.L0

class LanguageActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    val viewModel: LanguageViewModel by viewModels()
    @Inject lateinit var recyclerAdapter: LanguageAdapter
    lateinit var binding: AutoSyncBinding
    /**
     * Tag of the last locale chosen in the list; only the click handler writes it.
     */
    var languageTag = ""

    @Volatile var _componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 5))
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

    /**
     * Called first in onCreate: the context-available listener added in init is dispatched inside
     * super.onCreate, so this must come before any use of the injected recyclerAdapter. The holder
     * receives the default creation extras only when it reports itself invalid.
     */
    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        themeHelper = holder
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    fun cleanUp() {
        super.onDestroy()
        themeHelper?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialize(savedInstanceState)
        binding = AutoSyncBinding.inflateList(layoutInflater)
        setContentView(binding.rootView as ToolbarLayout)

        with(binding.toolbarLayout as ToolbarLayout) {
            val title = context.getString(R.string.lang_set)
            setExpandedTitle(title)
            setCollapsedTitle(title)
        }

        with(binding.recyclerView as RecyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(DividerDecoration(context, DividerStyle, DividerConfig))
            adapter = recyclerAdapter
            // Tested on the adapter just assigned; K0 runs only when that adapter implements
            // SectionIndexer, between L0 and I0.
            val indexable = adapter is SectionIndexer
            H0()
            G0()
            J0(true)
            L0()
            if (indexable) {
                K0()
            }
            I0(true)
        }

        // Rows that are already selected are ignored, so tapping the current language does not
        // reapply the locales. A row without a locale leaves languageTag blank, and
        // setApplicationLocales then applies the resulting list app-wide.
        recyclerAdapter.onClickListener = { item ->
            if (!item.isSelected) {
                viewModel.currentIndex = item.languageIndex
                languageTag = item.locale?.toLanguageTag() ?: ""
                val selectedLocales = LocaleListCompat.forLanguageTags(languageTag)
                AppCompatDelegate.setApplicationLocales(selectedLocales)
            }
        }
        (binding.secondaryView as GmhBottomNavigationView).setOnItemSelectedListener(DispatchListener(22, this))
        lifecycleScope.launch(block = MultiStepCoroutine(8, null, this))
        lifecycleScope.launch { observeLanguage() }
    }

    /**
     * The handler is cleared before cleanUp, so the adapter no longer holds a lambda that captures
     * this activity's view model; cleanUp is the only path to super.onDestroy here.
     */
    override fun onDestroy() {
        recyclerAdapter.onClickListener = null
        cleanUp()
    }

    companion object {
        const val defaultIndex = 0
    }
}
