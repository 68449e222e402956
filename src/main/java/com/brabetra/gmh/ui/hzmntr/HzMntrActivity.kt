package com.brabetra.gmh.ui.hzmntr

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.edit
import app.battery.RefreshRateController
import app.prefs.DisplayMode
import app.prefs.HzOverlayKeys
import app.lifecycle2.ServiceAwareActivity
import app.listeners.ActivityInjector
import app.listeners.live.DispatchListener
import app.listeners.live.SwitchToggleListener
import app.mirafen.TaskDispatcher
import app.prefs.SettingsController
import app.qstile2.MonitorCollector
import app.qstile2.QsTilesModel
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/** Refresh-rate monitor screen: on/off switch bar, display mode and the QS tile switch. */
class HzMntrActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {

    lateinit var binding: HzMntrBinding
    val viewModel: QsTilesModel by viewModels()

    @JvmField var settingsController: SettingsController? = null
    @JvmField var refreshRateController: RefreshRateController? = null
    @JvmField var initialized = false

    /** The QS tile row. */
    @JvmField var switchContainer: View? = null

    @Volatile private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var savedStateHolder: SavedStateHandleHolder? = null

    init {
        // Kinds 0..28 name other activities; any other kind injects this one.
        addOnContextAvailableListener(ActivityInjector(this, 29))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        savedStateHolder = holder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)

        binding = HzMntrBinding(this)
        setContentView(binding.root)
        val title = getString(R.string.hz_mntr)
        binding.cbPostMax.setExpandedTitle(title)
        binding.cbPostMax.setCollapsedTitle(title)

        binding.tileSwitch.title = title
        switchContainer = binding.tileSwitch
        binding.tileSwitch.setOnCheckedChangedListener { _: SwitchItemView, isChecked: Boolean ->
            viewModel.viewModelScope.launch(block = TaskDispatcher(viewModel, QSTileHzMntr::class.java, isChecked, null, 6) as suspend CoroutineScope.() -> Unit)
        }
        binding.cbPostMax.switchBar.b(SwitchToggleListener(this, 10))
        // The three mode buttons: overlay, status bar, both. Only a user's click stores a mode (rendering checks them too).
        binding.maxRateButton.setOnClickListener { storeMode(DisplayMode.OVERLAY) }
        binding.passThruLimitSlider.setOnClickListener { storeMode(DisplayMode.STATUS) }
        binding.minChargeCard.setOnClickListener { storeMode(DisplayMode.BOTH) }

        supportFragmentManager.setFragmentResultListener("HzMntrActivity", this, DispatchListener(DIALOG_TYPE, this))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { MonitorCollector(this@HzMntrActivity).observeState() }
        }
    }

    /** Stores where the monitor shows, as its ordinal (the write of UiCoroutine 21). */
    fun storeMode(mode: DisplayMode) {
        viewModel.viewModelScope.launch {
            viewModel.devSettings.dataStore.edit { it[HzOverlayKeys.modeKey] = mode.ordinal }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    /** The fragment manager, under the name DispatchingLambda calls. */
    fun s(): FragmentManager = supportFragmentManager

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

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_CODE = 0

        /** DispatchListener handles every type without its own case as this activity. */
        private const val DIALOG_TYPE = 2

        /** The QS tile row is usable only while the monitor is on in a mode that shows it. */
        @JvmStatic
        fun applyMode(activity: HzMntrActivity, enabled: Boolean) {
            activity.switchContainer?.isEnabled = enabled
        }
    }
}
