/*
 * Shows the network-speed indicator settings screen and wires it to Hilt through a lazily built
 * activity component manager, an injector registered at construction and a wrapped view-model
 * factory. onCreate inflates the layout and starts three collectors on NetSpeedViewModel that run
 * only while the activity is at least STARTED. Two of them inflate a single status row on demand
 * and update it, and the third checks the unit and direction buttons from the stored speed
 * preferences. Clicks go to NetSpeedClickListener instances or to the view model, and the info
 * menu item opens a message dialog.
 */
package com.brabetra.gmh.ui.netspeed

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.Manifest
import app.prefs.NetworkSpeedUnit
import app.prefs.StreamKind
import kotlinx.coroutines.flow.filterNotNull
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.battery2.DeviceFlags
import app.dialog.DialogContentFragment
import ib.DialogContents
import app.lifecycle2.ServiceAwareActivity
import app.netspeed.ui.NetSpeedViewModel
import app.netspeed.ui.NetSpeedClickListener
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ActivityNsiBinding
import dagger.hilt.android.AndroidEntryPoint
import injection.ActivityInjector
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NetSpeedActivity: ServiceAwareActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the manager is created on its first use rather than during construction;
     * generatedComponent and onCreate both reach it through componentManager().
     */
    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wrapping the default factory lets the `by viewModels()` delegate below get Hilt-provided
     * view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    init {
        // Registered in init so it fires when the context first becomes available, before the body
        // of onCreate runs.
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    @JvmField
    var injected = false

    private lateinit var binding: ActivityNsiBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs right after super.onCreate, before any collector below first reads viewModel,
        // so an invalid holder gets its creation extras in time.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        binding  = ActivityNsiBinding.inflate(layoutInflater, null, false).apply {
            setContentView(root)
        }

        binding.root.run {
            // Falls back to true both when the extra is missing and when intent is null, so the
            // back button shows unless a caller passes false.
            val enableBack = intent?.getBooleanExtra("enable_back", true) ?: true
            setShowNavigationButtonAsBack(enableBack)
        }

        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and resumes on return. A true value
            // inflates the row first so statusItem is set, and a false value before any inflation
            // is a no-op because of the safe call.
            viewModel.statusItemVisible.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect{
                if (it) inflateStatusItem()
                statusItem?.isVisible = it
            }
        }

        lifecycleScope.launch {
            viewModel.indicatorEnabled.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect{
                // The checked state only reaches the switch variant; on the card variant the safe
                // cast yields null and nothing is set.
                if (it) inflateStatusItem()
                (statusItem as? SwitchItemView)?.isChecked = it
            }
        }
        wireSpeedRows()
    }

    /** The unit, direction and data-usage rows: clicks store the choice (NetSpeedClickListener 1 to 5, 6), the stored choice checks its button. */
    private fun wireSpeedRows() {
        // The list order fixes each row's listener code, for example bytePerSecButton gets 1 and
        // dataUsageItem gets 6.
        listOf(binding.bytePerSecButton, binding.bitPerSecButton, binding.downstreamButton, binding.upstreamButton,
            binding.totalStreamButton, binding.dataUsageItem).forEachIndexed { i, row -> row.setOnClickListener(NetSpeedClickListener(this, i + 1)) }
        lifecycleScope.launch {
            // Nothing happens until the preferences are non-null. Each emission rewrites all five
            // checked states, so a changed choice also unchecks the previously checked button.
            viewModel.speedPrefs.filterNotNull().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                binding.bytePerSecButton.isChecked = it.speedMeasure == NetworkSpeedUnit.BYTE_PER_SEC
                binding.bitPerSecButton.isChecked = it.speedMeasure == NetworkSpeedUnit.BIT_PER_SEC
                binding.downstreamButton.isChecked = it.speedScope == StreamKind.DOWNSTREAM
                binding.upstreamButton.isChecked = it.speedScope == StreamKind.UPSTREAM
                binding.totalStreamButton.isChecked = it.speedScope == StreamKind.TOTAL_STREAM
            }
        }
    }

    /**
     * Stays null until the first inflation and then holds whichever stub was inflated; the guard
     * at the top of inflateStatusItem keeps either stub from being inflated a second time.
     */
    private var statusItem: LinearLayout? = null

    // Inflates either the card item or the switch item only once
    private fun inflateStatusItem(){
        if (statusItem!=null) return
        // When DeviceFlags.isTiramisuPlus holds, the row is a clickable card handled by
        // onStatusItemClick; otherwise it is a switch handled by onStatusItemChecked.
        if (DeviceFlags.isTiramisuPlus){
            binding.stubViewCardItem.inflate().apply{
                this as CardItemView
                setShowTopDivider(true)
                summary = getString(R.string.qs_tile_inf)
                setOnClickListener { viewModel.onStatusItemClick(this@NetSpeedActivity) }
                statusItem = this
            }
        } else {
            binding.stubViewSwitchItem.inflate().apply{
                this as SwitchItemView
                setShowTopDivider(true)
                // The switch is enabled only if this process, checked by its own pid and uid,
                // holds WRITE_SECURE_SETTINGS.
                isEnabled = checkPermission(Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
                summary = getString(R.string.qs_tile_inf)
                setOnCheckedChangedListener { _, isChecked ->
                    viewModel.onStatusItemChecked(this@NetSpeedActivity, this, isChecked)
                }
                statusItem = this
            }
        }
    }

    /**
     * The delegate resolves the view model on first access, which happens inside the onCreate
     * collectors.
     */
    val viewModel: NetSpeedViewModel by viewModels()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.info_generic, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemID = item.itemId
        if (itemID == R.id.menu_info) {
            // The message joins two strings with a single space; the OK button is the platform's
            // own string.
            val dialogContents = DialogContents(getString(R.string.may_inc_batt) + " "+ getString(R.string.turn_off_if_not_needed), "", getString(android.R.string.ok), null)
            DialogContentFragment().apply {
                arguments = Bundle().apply {
                    putString("0X3", "")
                    putParcelable("dialogContents",  dialogContents)
                }
                show(supportFragmentManager, null)
            }
            // Returning true marks the info item as handled, so super is not consulted.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
