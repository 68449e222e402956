/*
 * A settings screen for the resolution tile that implements its own Hilt component manager. It
 * supplies a Hilt view model factory and inflates the binding. It then drives enabled states from
 * the view model's master flag and hands the remaining row updates to ResolutionUiUpdater. One of
 * two view stubs is inflated depending on the platform level, and both radio buttons get a
 * ResolutionClickListener, told apart by an integer. The companion helpers set enabled states on
 * the binding, so they need onCreate to have set it first.
 */
package com.brabetra.gmh.ui.resoqs

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ActivityResoQsBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.SwitchItemView
import app.battery2.DeviceFlags
import kotlinx.coroutines.launch
import app.qstile.QsTileViewModel
import app.qstile.ResolutionClickListener
import app.qstile.SwitchCheckedHandler
import app.qstile.ResolutionUiUpdater
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class ResolutionQsActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * The manager is built lazily on first use, once the activity instance exists.
     */
    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory so that viewModels() can build Hilt-injected view models such as
     * QsTileViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    val viewModel: QsTileViewModel by viewModels()

    lateinit var binding: ActivityResoQsBinding

    @JvmField var settingItem: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Supplies creation extras to an invalid saved-state holder. This has to happen before
        // viewModel is first read in the collector below.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        binding = ActivityResoQsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Each master-flag emission enables or disables the options, and the collection stops
            // with the activity lifecycle.
            viewModel.isMasterOn.collect { setContentEnabled(this@ResolutionQsActivity, it) }
        }
        // The tile rows and the stored click behaviour (ResolutionQsLambda 0 and 1).
        lifecycleScope.launch(block = ResolutionUiUpdater(null, this) as suspend CoroutineScope.() -> Unit)

        // A view stub can be inflated only once, so settingItem guards this as a one-time step.
        if (settingItem == null) {
            val onParams = getString(R.string.sesl_switch_on)
            val offParams = getString(R.string.sesl_switch_off)
            if (DeviceFlags.isTiramisuPlus) {
                val lComponent = binding.stubViewCardItem.inflate() as CardItemView
                lComponent.title = getString(R.string.qs_short)
                lComponent.summary = getString(R.string.qs_tile_inf)
                lComponent.setOnClickListener(ResolutionClickListener(this, 2))
                settingItem = lComponent
            } else {
                val lComponent = binding.stubViewSwitchItem.inflate() as SwitchItemView
                // The switch is enabled only if the secure-settings permission is held when the
                // screen is created.
                lComponent.isEnabled = checkPermission(Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
                lComponent.summary = getString(R.string.qs_tile_inf)
                lComponent.setOnCheckedChangedListener(
                    SwitchCheckedHandler(
                        lComponent,
                        onParams,
                        offParams,
                        this@ResolutionQsActivity
                    ) as (SwitchItemView, Boolean) -> Unit
                )
                settingItem = lComponent
            }
        }

        // Both radio buttons share one listener type; the values 0 and 1 tell them apart.
        binding.rbSwImm.setOnClickListener(ResolutionClickListener(this@ResolutionQsActivity, 0))
        binding.rbShowChoices.setOnClickListener(ResolutionClickListener(this@ResolutionQsActivity, 1))

    }

    companion object {
        @JvmField
        val defaultValue = 0

        @JvmStatic
        fun setContentEnabled(act: ResolutionQsActivity, isEnabled: Boolean) {
            act.apply {
                binding.catTitleResoOpts.isEnabled = isEnabled
                binding.containerEnabledReso.children.forEach { it.isEnabled = isEnabled }
            }
        }

        /** The tile rows pick the resolutions that "show choices" offers, so they are off while switching immediately. */
        @JvmStatic
        fun updateChoiceViews(act: ResolutionQsActivity, switchImmediate: Boolean) {
            // Only the direct children of tilesContainer change.
            act.binding.tilesContainer.children.forEach { it.isEnabled = !switchImmediate }
        }
    }
}
