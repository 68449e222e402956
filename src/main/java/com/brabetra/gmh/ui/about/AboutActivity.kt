/*
 * Shows the app's about screen inside an AppInfoLayout and wires its toolbar, feedback, GitHub and
 * open-source-licence buttons. When UpdateViewModel reports an update, either at creation or after
 * a configuration change, or when the main button is tapped, setupInstallSuggestions puts an
 * install suggestion into the app bar, expands it and may then call showExpandAppBarTip. Hilt's
 * component manager backs the view-model factory, so the saved-state extras are set in onCreate
 * before the view model is first read. The tooltip and the pending layout listener are kept in
 * fields so that a tip replaces the previous one and is dismissed in onDestroy.
 */
package com.brabetra.gmh.ui.about

import actions.UpdateViewModel
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ActivityAboutAppBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dev.oneuiproject.oneui.layout.AppInfoLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.ProBatRepository
import suggestion.MultiSuggestView
import suggestion.SuggestionButton
import suggestion.SuggestionItem
import suggestlayout.SingleSuggestBinding
import suggestlayout.SuggestItemBinding
import suggestview.SingleSuggestView
import suggestview.SuggestButton
import suggestview.SuggestButtons
import suggestview.SuggestItemView
import suggestview.SuggestStyle
import suggestview.SuggestView
import app.ui.hierarchy.TabDelegate
import app.ui.hierarchy.TooltipPosition
import strings.Strings

@AndroidEntryPoint
class AboutActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate and read by setupInstallSuggestions and showExpandAppBarTip, so neither
     * may run before onCreate.
     */
    private lateinit var binding: ActivityAboutAppBinding
    private var primaryTextView: TextView? = null
    private var secondaryTextView: TextView? = null

    /**
     * Built on first access through defaultViewModelProviderFactory below, which wraps the default
     * factory with Hilt's activity factory.
     */
    internal val viewModel: UpdateViewModel by viewModels()
    private val shizukuChecker = ProBatRepository()

    /**
     * Holds the tip currently shown, so a new tip can dismiss the old one and onDestroy can
     * dismiss the last one.
     */
    private var tooltip: TabDelegate? = null
    /**
     * Non-null while a layout listener waits on the app bar, which stops repeated calls from
     * stacking several listeners.
     */
    private var tipLayoutListener: View.OnLayoutChangeListener? = null

    /** Hilt's activity component, built on first use; it supplies the view-model factory. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the holder reports itself invalid are the default creation extras handed to
        // it, before any view model is requested.
        componentManager.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }

        binding = ActivityAboutAppBinding.inflate(layoutInflater)

        setContentView(binding.root)

        with(binding.appInfoLayout){

            toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
            // Setup suspends on delays, so each tap starts it in lifecycleScope and it is
            // cancelled with the activity.
            setMainButtonClickListener {
                lifecycleScope.launch{ setupInstallSuggestions(::showExpandAppBarTip) }
            }
            secondaryTextView = y()
            primaryTextView = y()
        }

        // hasUpdate is read once here; if it is false, no suggestion appears until the main button
        // is tapped or the configuration changes.
        lifecycleScope.launch {
            if (viewModel.hasUpdate.value) {
                setupInstallSuggestions(::showExpandAppBarTip)
            }
        }

        with(binding){
            btnFeedback.setOnClickListener { sendEmail() }
            btnGithub.setOnClickListener { viewGithub(this@AboutActivity) }
            btnOsl.apply{
                Strings.decode(-121358576050775L)
                // The label is looked up at runtime by resource name and type, both from
                // Strings.decode, within this app's package.
                text = context.getString(
                    context.resources
                        .getIdentifier(
                            Strings.decode(-121319921345111L),
                            Strings.decode(-121276971672151L),
                            context.packageName
                        )
                )
                setOnClickListener { startOslActivity() }
            }
        }

        shizukuChecker.run {
            // Both result callbacks are empty, so granting or refusing the permission changes
            // nothing on this screen.
            setShizukuPermissionResultListener(this@AboutActivity,{},{})
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the tip from outliving the activity's window.
        tooltip?.dismiss()
    }

    /**
     * Builds the suggestion view and attaches it to the app bar, waits 100 ms, expands the app bar
     * with animation, waits 300 ms more, then calls showTip only when u is false or appBarLayout.P
     * is true.
     */
    private suspend fun setupInstallSuggestions(showTip: () -> Unit) {
        binding.appInfoLayout.run{
            val manualItem = SuggestionItem(
                getString(R.string.install_manually),
                listOf(
                    SuggestionButton(getString(R.string.go_to_download_page)) {
                        viewModel.openDownloadPage(this@AboutActivity)
                    }
                )
            )

            // With Shizuku available, its suggestion is shown first, followed by the manual one
            val suggestView: SuggestView = if (shizukuChecker.isEnabled) {
                val shizukuItem = SuggestionItem(
                    getString(R.string.install_with_shizuku),
                    listOf(
                        SuggestionButton(getString(R.string.open_shizuku)) {
                            shizukuChecker.openShizuku(this@AboutActivity)
                        }
                    )
                )
                // Declared lateinit because each item's dismiss lambda refers to multiView before
                // it exists; those lambdas run only on user action, after the assignment below.
                lateinit var multiView: MultiSuggestView
                val itemViews = arrayOf(shizukuItem, manualItem).map { item ->
                    val itemContext = context
                    // Every SuggestionButton becomes a SuggestButton that just forwards to its
                    // action.
                    val buttons = item.buttons.toTypedArray().map { button ->
                        SuggestButton(button.label) { button.action() }
                    }
                    SuggestItemView(
                        SuggestItemBinding::class,
                        itemContext,
                        item.title,
                        { multiView.removeSuggestion(item, this@run) },
                        SuggestButtons(SuggestStyle(), buttons)
                    )
                }
                multiView = MultiSuggestView(context, itemViews)
                multiView
            } else {
                val item = manualItem
                val buttons = item.buttons.toTypedArray().map { button ->
                    SuggestButton(button.label) { button.action() }
                }
                SingleSuggestView(
                    SingleSuggestBinding::class,
                    context,
                    item.title,
                    { setAppBarSuggestView(null) },
                    SuggestButtons(SuggestStyle(), buttons)
                )
            }

            setAppBarSuggestView(suggestView)
            delay(100)

            appBarLayout.setExpanded(true, true)

            delay(300)
            if (!u || appBarLayout.P) {
                showTip()
            }
        }
    }

    /**
     * If the app bar is laid out with no layout pending, the tip is created and shown at once;
     * otherwise a one-shot layout listener retries this method after the next layout pass.
     */
    private fun showExpandAppBarTip() {
        tooltip?.update()
        with(binding.appInfoLayout){
            if (appBarLayout.isLaidOut && !appBarLayout.isLayoutRequested) {
                // No tip is created for an activity that is finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    val tipText = getString(R.string.expand_appbar)
                    this@AboutActivity.tooltip = TabDelegate(appBarLayout).apply {
                        setDismissible(true)
                        color = Color.parseColor("#AE000000")
                        text = tipText
                        // The assignment on the outer line happens only after apply returns, so
                        // here the field still holds the previous tip, which is dismissed before
                        // the field is switched to this one.
                        this@AboutActivity.tooltip?.dismiss()
                        this@AboutActivity.tooltip = this
                        color = Color.parseColor("#EAB65205")
                        TabDelegate.show(this, TooltipPosition.DEFAULT)
                    }
                }
            } else {
                if (tipLayoutListener == null) {
                    val listener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, l: Int, t: Int, r: Int, b: Int,
                            ol: Int, ot: Int, or: Int, ob: Int
                        ) {
                            // The listener removes itself and clears the field before retrying, so
                            // each wait fires once; if layout is still pending, the retry
                            // registers a fresh listener.
                            v.removeOnLayoutChangeListener(this)
                            tipLayoutListener = null
                            showExpandAppBarTip()
                        }
                    }
                    tipLayoutListener = listener
                    appBarLayout.addOnLayoutChangeListener(listener)
                }
            }
        }
        tooltip?.update()

    }


    /**
     * After a rotation or other configuration change, the suggestion is rebuilt when an update is
     * pending.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(viewModel.hasUpdate.value){
            lifecycleScope.launch { setupInstallSuggestions(::showExpandAppBarTip) }
        }
    }
}
