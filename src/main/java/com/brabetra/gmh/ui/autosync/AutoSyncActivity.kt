/*
 * Shows a screen with two switches, the toolbar's switch bar and a doc switch, that mirror and
 * edit a pair of Boolean flags held by AutoSyncViewModel. onCreate looks up each required child
 * view in turn, builds the binding, then starts three coroutines that collect view-model flows and
 * push the pair into the switches. User toggles go back through setAutoSyncOff or
 * setAutoSyncOffDoc. Turning the main switch on while serviceRunning is false also opens
 * showPermissionDialog. Any fragment result under the key "AutoSyncActivity" closes the activity.
 */
package com.brabetra.gmh.ui.autosync

import app.ui.listeners.live.ClickRouter
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.autosync.AutoSyncViewModel
import app.lifecycle2.ServiceAwareActivity
import bindings.AutoSyncBinding
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.SwitchItemView
import app.dialog.DialogContentFragment
import ib.DialogContents
import helpers.Bundles
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutoSyncActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {

    /**
     * lazy creates a single ActivityComponentManager per activity instance, on first use;
     * generatedComponent and onCreate both reach it through componentManager().
     */
    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory, so the viewModels() delegate below
     * gets its view model through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    private lateinit var binding: AutoSyncBinding
    private val viewModel: AutoSyncViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before viewModel is first read at the collectors below, so
        // the creation extras are in place when the view model is built.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }

        // The root is inflated with no parent and later cast to ToolbarLayout, so the layout's
        // root must be one or the cast throws.
        val view = layoutInflater.inflate(R.layout.activity_auto_sync, null, false)
        // Tracks the id being looked up so a missing view can be reported
        var missingId = R.id.aso_settings
        val asoSettings = ViewBindings.findChildViewById<CardItemView>(view, R.id.aso_settings)
        if (asoSettings != null) {
            missingId = R.id.nsv
            // nsv is only checked for presence; the binding does not keep it.
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsv) != null) {
                missingId = R.id.sw_auto_off_sync_doc
                val swAutoOffSyncDoc = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.sw_auto_off_sync_doc)
                if (swAutoOffSyncDoc != null) {
                    val toolbarLayout = view as ToolbarLayout
                    // toolbarLayout fills two binding slots, the root and the toolbar field.
                    binding = AutoSyncBinding(toolbarLayout, asoSettings, swAutoOffSyncDoc, toolbarLayout)
                    setContentView(toolbarLayout)

                    // Any result under this key finishes the screen; the same string is passed in
                    // the dialog arguments built by showPermissionDialog.
                    supportFragmentManager.setFragmentResultListener(
                        "AutoSyncActivity",
                        this
                    ) { _, _ ->
                        finish()
                    }

                    // Each collector gets its own coroutine because collecting suspends until
                    // lifecycleScope is cancelled.
                    lifecycleScope.launch { viewModel.collectDozeState() }
                    lifecycleScope.launch { viewModel.collectDozeHasEnded() }
                    lifecycleScope.launch {
                        viewModel.state.collect { s ->
                            if (s != null) {
                                // Setting isChecked here fires the change listeners below; their
                                // comparison with the stored value stops these updates from being
                                // written back.
                                toolbarLayout.switchBar.isChecked = s.first
                                swAutoOffSyncDoc.isChecked = s.second
                            }
                        }
                    }
                    asoSettings.setOnClickListener(ClickRouter(1, this@AutoSyncActivity))
                    // Only user changes (a value other than the stored one) are saved.
                    toolbarLayout.switchBar.addOnSwitchChangeListener { _, isChecked ->
                        if (viewModel.state.value?.first != isChecked) {
                            // Example: stored first is false, the user switches on, serviceRunning
                            // is false, so the dialog opens and setAutoSyncOff(true) is still
                            // launched.
                            if (isChecked && !viewModel.serviceRunning.value) showPermissionDialog()
                            lifecycleScope.launch { viewModel.setAutoSyncOff(isChecked) }
                        }
                    }
                    swAutoOffSyncDoc.setOnCheckedChangedListener { _, isChecked ->
                        if (viewModel.state.value?.second != isChecked) lifecycleScope.launch { viewModel.setAutoSyncOffDoc(isChecked) }
                    }
                    return
                }
            }
        }
        // Example: if aso_settings is found but nsv is not, missingId is R.id.nsv and the message
        // names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun showPermissionDialog() {
        val title = getString(R.string.acces_req)
        val message = getString(R.string.enable_as_inf)
        val positiveLabel = getString(R.string.allow)
        val negativeLabel = getString(R.string.dismiss)
        // DialogContents takes the message before the title, then the positive and negative
        // labels.
        val dialogContents = DialogContents(message, title, positiveLabel, negativeLabel)
        val dialog = DialogContentFragment()
        val args = Bundles.create("whichDialog", "AutoSyncActivity", "0X3", "AutoSyncActivity")
        args.putParcelable("dialogContents", dialogContents)
        dialog.arguments = args
        dialog.show(supportFragmentManager, null)
    }
}
