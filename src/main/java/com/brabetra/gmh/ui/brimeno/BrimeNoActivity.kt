package com.brabetra.gmh.ui.brimeno

import android.app.StatusBarManager
import android.content.ComponentName
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.listeners.live.ClickRouter
import androidx.activity.viewModels
import androidx.appcompat.widget.SeslSeekBar
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.battery.RefreshRateController
import app.binding.BrimeNoBinding
import app.binding.BrimeNoNormBinding
import app.brimeno.BrimeNoUiState
import app.brimeno.DisplayProfilesViewModel
import app.brimeno.HzSettingsUiState
import app.brimeno.HzUiUpdateContinuation
import app.brimeno.SliderInitUiState
import app.brimeno.live.BrimeNoBindingUpdater
import app.brimeno.bindWhileStarted
import app.brimeno.collectBindingUpdates
import app.brimeno.collectPrimaryUi
import app.brimeno.collectSecondaryUi
import app.brimeno.setupControls
import app.config2.HzStateStore
import app.dialog.DialogContentFragment
import app.lifecycle2.ServiceAwareActivity
import app.listeners.ActivityInjector
import app.listeners.live.DispatchListener
import app.mirafen.TaskDispatcher
import app.prefs.SettingsController
import app.prefs.SettingsWriteLambda
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import ib.DialogContents
import helpers.Bundles
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import u8.ScrollListener

/** Refresh-rate mode screen: range sliders per power state, adaptive options and the QS tile. */
class BrimeNoActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {

    lateinit var binding: BrimeNoBinding
    lateinit var bindingNorm: BrimeNoNormBinding
    val viewModel: DisplayProfilesViewModel by viewModels()

    @JvmField var settingsController: SettingsController? = null
    @JvmField var refreshRateController: RefreshRateController? = null
    @JvmField var settingsHelper: HzStateStore? = null
    @JvmField var started = false

    /** The QS tile row: a CardItemView from Android 13 on, else a SwitchItemView. */
    @JvmField var container: LinearLayout? = null
    @JvmField var scrollListener: ScrollListener? = null
    /** Set on start; the Hz texts are rewritten once per start. */
    @JvmField var isActive = false
    /** When false, 96 Hz is left out of the selectable values. */
    @JvmField var isRestrictedModel = false

    @Volatile private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var savedStateHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 28))
    }

    val batterySaverManager: PowerManager
        get() = getSystemService(PowerManager::class.java)

    /** Brightness threshold (percent) and adaptive delay (half-seconds) are stored when the user lets go. */
    val seekBarChangeListener = object : SeslSeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
            if (!fromUser) return
            if (seekBar.id == R.id.sbBrightness) {
                binding.brightnessValue.text = getString(R.string.percent_s, progress.toString())
            } else {
                binding.adaptiveDelayValue.text = getString(R.string.seconds_s, (progress.coerceAtLeast(1) / 2f).toString())
            }
        }

        override fun onStartTrackingTouch(seekBar: SeslSeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeslSeekBar) {
            val store = settingsController?.prefsDataStore ?: return
            val isBrightness = seekBar.id == R.id.sbBrightness
            val value = if (isBrightness) seekBar.progress.toFloat() else seekBar.progress.coerceAtLeast(1) / 2f
            lifecycleScope.launch { store.edit(SettingsWriteLambda(value, null, if (isBrightness) 3 else 2) as suspend (MutablePreferences) -> Unit) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        savedStateHolder = holder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)

        binding = BrimeNoBinding.inflate(layoutInflater)
        bindingNorm = BrimeNoNormBinding.inflate(layoutInflater, binding.brimeNoContainer)
        setContentView(binding.root)
        val toolbar = binding.root as ToolbarLayout
        val title = getString(R.string.def_refresh)
        toolbar.setExpandedTitle(title)
        toolbar.setCollapsedTitle(title)

        supportFragmentManager.setFragmentResultListener("BrimeNoActivity", this, DispatchListener(14, this))
        lifecycleScope.launch { setupControls() }
        lifecycleScope.launch { bindWhileStarted(true) }
    }

    override fun onStart() {
        super.onStart()
        isActive = true
    }

    override fun onDestroy() {
        binding.sbBrightness.setOnSeekBarChangeListener(null as SeslSeekBar.OnSeekBarChangeListener?)
        binding.sbAdaptiveDelay.setOnSeekBarChangeListener(null as SeslSeekBar.OnSeekBarChangeListener?)
        super.onDestroy()
        savedStateHolder?.clear()
    }

    internal suspend fun observeWhileStarted(refresh: Boolean) = coroutineScope {
        launch { collectPrimaryUi() }
        launch { collectBindingUpdates(refresh) }
        launch { collectSecondaryUi() }
    }

    internal suspend fun updateUiState(state: BrimeNoUiState, refresh: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Any?> { BrimeNoBindingUpdater(this, refresh, null, 0).invoke(state, it) }
    }

    internal suspend fun updatePrimaryUi(state: HzSettingsUiState) {
        suspendCoroutineUninterceptedOrReturn<Any?> { HzUiUpdateContinuation(this, null, 1).invoke(state, it) }
    }

    internal suspend fun updateSecondaryUi(state: SliderInitUiState) {
        suspendCoroutineUninterceptedOrReturn<Any?> { HzUiUpdateContinuation(this, null, 0).invoke(state, it) }
    }

    /** Shows "lower - upper Hz", or only the upper value when there is no lower one. */
    fun setHzRangeText(textView: TextView, lower: Float?, upper: Float) {
        val text = if (lower == null) upper.toInt().toString() else "${lower.toInt()} - ${upper.toInt()}"
        textView.text = getString(R.string.val_hz_s, text)
    }

    internal fun onLimitTypingClick(item: SwitchItemView) {
        item.isChecked = !item.isChecked
    }

    internal fun openQsTileSettings() = ClickRouter(7, this).onClick(null)

    internal fun onQsTileSwitchChanged(item: SwitchItemView, isChecked: Boolean) {
        viewModel.viewModelScope.launch(block = TaskDispatcher(viewModel, QSTileMinMaxHz::class.java, isChecked, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    /** Asks System UI to add the given tile (Android 13+); onResult gets the StatusBarManager result code. */
    fun launch(request: Boolean, tileClass: Class<*>, iconRes: Int, labelRes: Int, onResult: (Int) -> Unit) {
        if (!request || Build.VERSION.SDK_INT < 33) return
        val statusBar = getSystemService(StatusBarManager::class.java) ?: return
        statusBar.requestAddTileService(
            ComponentName(this, tileClass),
            getString(labelRes),
            Icon.createWithResource(this, iconRes),
            mainExecutor
        ) { onResult(it) }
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

    /** View-model lazy parts, as BrimeNoProvider hands them out. */
    fun f(): Any = defaultViewModelProviderFactory
    fun g(): Any = defaultViewModelCreationExtras
    fun h(): Any = viewModelStore

    companion object {
        const val NO_FLAGS = 0
        const val COMPANION = 0

        @JvmStatic
        fun showPermissionDialog(activity: BrimeNoActivity) {
            val contents = DialogContents(
                activity.getString(R.string.enable_as_inf),
                activity.getString(R.string.acces_req),
                activity.getString(R.string.allow),
                activity.getString(R.string.dismiss)
            )
            val dialog = DialogContentFragment()
            val args = Bundles.create("whichDialog", "BrimeNoActivity", "0X3", "BrimeNoActivity")
            args.putParcelable("dialogContents", contents)
            dialog.arguments = args
            dialog.show(activity.supportFragmentManager, null)
        }
    }
}
