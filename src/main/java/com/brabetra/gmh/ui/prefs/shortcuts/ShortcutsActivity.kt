/*
 * Lets the user pick, reorder and pin app shortcuts. An injected ReorderController backs the list:
 * its callbacks write toggles and new orders through the view model's profile repository, it caps
 * selections at the system's per-activity shortcut limit, and one ItemTouchHelper turns drags into
 * reorders. When the launcher supports pin requests, a second ItemTouchHelper adds a swipe action.
 * Its drawing parameters are filled in, defaulted and turned into paints before that callback is
 * attached. Coroutines in lifecycleScope collect and refresh the list, and onDestroy detaches the
 * toggle callback before running the superclass teardown through cleanUp.
 */
package com.brabetra.gmh.ui.prefs.shortcuts

import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SectionIndexer
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profiles.DevProfilesViewModel
import appshortcuts.ShortcutsCollector
import bindings.AutoSyncBinding
import app.http.holders.CompatAdapter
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
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listeners.live.DispatchListener
import app.listeners.ActivityInjector as InjectionCallback
import q3.g2_2
import q3.h2_2
import app.qstile.reorder.ReorderCallback
import app.qstile.reorder.ReorderController
import app.ui.swipe.ShortcutSwipeCallback
import app.ui.hierarchy.TabDelegate
import app.ui.G0
import app.ui.H0
import app.ui.I0
import app.ui.J0
import app.ui.K0
import app.ui.L0

class ShortcutsActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    val viewModel: DevProfilesViewModel by viewModels()
    lateinit var binding: AutoSyncBinding
    @Inject lateinit var adapter: ReorderController
    /**
     * Optional tab helper; when it is set, a configuration change arranges for its tabs to be laid
     * out again.
     */
    @JvmField
    var layoutHelper: TabDelegate? = null
    /** The list adapter under the name the swipe callback reads. */
    val shortcutAdapter: ReorderController get() = adapter

    @Volatile var _componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(InjectionCallback(this, 13))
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

    fun cleanUp() {
        super.onDestroy()
        themeHelper?.clear()
    }

    /**
     * When layoutHelper is non-null, each call registers a decor-view listener that calls
     * layoutTabs(false) whenever the left or right edge moves, for example on a width change after
     * rotation; height-only changes are ignored. Nothing is registered while layoutHelper is null.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val helper = layoutHelper
        if (helper != null) {
            val activity = this
            activity.window.decorView.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if ((left != oldLeft) || (right != oldRight)) {
                    helper.layoutTabs(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialize(savedInstanceState)
        binding = AutoSyncBinding.inflateList(layoutInflater)
        setContentView(binding.rootView as ToolbarLayout)

        // Read once and used both as the subtitle's format argument and as the adapter's
        // maxSelectable, so the limit shown and the limit enforced are the same number.
        val maxAssignedShortcuts = getSystemService(ShortcutManager::class.java).maxShortcutCountPerActivity
        with (binding.toolbarLayout as ToolbarLayout) {
            val title = context.getString(R.string.app_shortcuts)
            setExpandedTitle(title)
            setCollapsedTitle(title)
            setSubtitle(context.getString(R.string.select_up_to_shortcuts, maxAssignedShortcuts))
        }


        // submitList stores the incoming list in the adapter's shortcuts property, while toggles
        // and drags go straight to the repository.
        with(adapter) {
            toggleShortcut = { shortcutId, enabled -> viewModel.profileRepository.setShortcutEnabled(shortcutId, enabled)}
            maxSelectable = maxAssignedShortcuts
            submitList = { shortcuts -> this.shortcuts = shortcuts }
            // A drag's new order is persisted like a toggle.
            reorderShortcuts = { ids -> viewModel.profileRepository.setShortcutOrder(ids) }
        }

        with(binding.recyclerView as RecyclerView) {
            // With no item animator, reorders and toggles redraw without the default change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(DividerDecoration(context, DividerStyle, DividerConfig))
            // Qualified because inside with(RecyclerView) a bare adapter names the RecyclerView's
            // own property.
            adapter = this@ShortcutsActivity.adapter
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

        // ReorderCallback is given the same controller that the list displays.
        ItemTouchHelper(ReorderCallback(adapter)).also {
            it.attachToRecyclerView(binding.recyclerView as RecyclerView)
        }

        with (binding.secondaryView as GmhBottomNavigationView) {
            visibility = View.VISIBLE
            // The bar's one item saves the choice and publishes it.
            inflateMenu(R.menu.shortcuts_apply)
            setOnItemSelectedListener(DispatchListener(1, this@ShortcutsActivity))
        }

        lifecycleScope.launch(block = ShortcutsCollector(this, null, 3))

        // The swipe-to-pin action needs API 26 and a launcher that accepts pin requests; without
        // both, rows get no swipe helper at all.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O && getSystemService(
                ShortcutManager::class.java).isRequestPinShortcutSupported) {
            // Swipe action that adds a shortcut to the home screen
            val shortCutTitle = this.getString(R.string.add_to_home_screen)
            with (binding.recyclerView as RecyclerView) {
                // The off-alpha and full-alpha background colours are parsed from the same string,
                // so they are equal.
                val (offAlphaBgColor, fullAlphaBgColor) = Color.parseColor("#31A4F4") to Color.parseColor("#31A4F4")
                // 20 dp converted to pixels and truncated: density 2.75 gives 55, density 1.5
                // gives 30.
                val iconSize = (20 * resources.displayMetrics.density).toInt()
                val context = context

                val shortCutParams = g2_2().apply {
                    h = -1
                    c = shortCutTitle
                    d = shortCutTitle
                    g = iconSize
                    i = -1
                    e = offAlphaBgColor
                    f = fullAlphaBgColor
                    // mutate() gives this drawable its own state, so the tint does not spread to
                    // other drawables loaded from the same resource; bounds are set to its
                    // intrinsic size. a and b are built the same way.
                    val shortcut_bg_drawable = ContextCompat.getDrawable(context, R.drawable.ic_gmh_screen_shortcuts)?.apply {
                        mutate()
                        setTint(Color.parseColor("#CCFAFAFF"))
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    a = shortcut_bg_drawable
                    val shortcut_bg_drawable_off_alpha = ContextCompat.getDrawable(context, R.drawable.ic_gmh_screen_shortcuts)?.apply {
                        mutate()
                        setTint(Color.parseColor("#CCFAFAFF"))
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    b = shortcut_bg_drawable_off_alpha
                }
                val shortcutIconFactory = h2_2(this, context)
                // The factory holds the same shortCutParams object, so the fallback assignments
                // below are also seen through j.
                shortcutIconFactory.j = shortCutParams

                // Unset (-1) values fall back to defaults
                if (shortCutParams.e == -1) {
                    shortCutParams.e = shortcutIconFactory.a
                }
                if (shortCutParams.f == -1) {
                    shortCutParams.f = shortcutIconFactory.b
                }
                if (shortCutParams.i == -1) {
                    shortCutParams.i = shortcutIconFactory.c
                }
                // h was set to -1 above, so it always becomes 17 here, and the text paint later
                // scales it by density: round(17 × 2.0) = 34 px at density 2.0. i is likewise
                // always replaced by the factory's c, while g keeps iconSize, which is not -1 for
                // a positive density.
                if (shortCutParams.h == -1) {
                    shortCutParams.h = 17
                }
                if (shortCutParams.g == -1) {
                    shortCutParams.g = 10
                }

                // Paints copy their colours when built, so this block has to follow the fallbacks.
                // d takes e, e takes f, and l takes i, with the density-scaled h as its text size.
                shortcutIconFactory.also {
                    it.d = Paint().apply {
                        this.color = shortCutParams.e
                        isAntiAlias = true
                    }

                    it.e = Paint().apply {
                        this.color = it.j.f
                        isAntiAlias = true
                    }

                    it.l = Paint().apply {
                        this.color = it.j.i
                        isAntiAlias = true
                        textSize = Math.round(it.j.h * it.f.resources.displayMetrics.density).toFloat()
                        // From API 34 the typeface comes from semTypeface applied to the family
                        // "sec"; earlier versions use the family named by the
                        // sesl_font_family_regular string.
                        typeface =
                            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) semTypeface(
                                Typeface.create("sec", Typeface.NORMAL)
                            )
                            else Typeface.create(it.f.getString(R.string.sesl_font_family_regular), Typeface.NORMAL)
                    }
                }
                // Attached after the drag helper, so on these devices the list carries two
                // ItemTouchHelpers.
                ItemTouchHelper(ShortcutSwipeCallback(shortcutIconFactory, CompatAdapter(4, this@ShortcutsActivity))).attachToRecyclerView(this)
            }
        }


        lifecycleScope.launch { app.profiles.ShortcutsRefreshCoroutine(this@ShortcutsActivity, 3).run() }
    }

    /**
     * Only toggleShortcut is cleared before cleanUp, which is where super.onDestroy runs.
     */
    override fun onDestroy() {
        adapter.toggleShortcut = null
        cleanUp()
    }

    companion object {
        const val defaultIndex = 0
    }
}
