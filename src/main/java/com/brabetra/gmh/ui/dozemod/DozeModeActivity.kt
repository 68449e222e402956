/*
 * Builds a doze options screen with a seek bar, two switches and several cards, and acts as the
 * seek bar's change listener. onCreate resolves every required child view, throwing with the first
 * missing id, then builds the binding. On a rooted device it clears the end images of two cards;
 * otherwise ProBatRepository.setup reports a seek bar maximum and a Boolean that picks whether
 * those images are shown. It then makes the note text clickable and starts two DozeModeSetupJob
 * runs with modes 1 and 0 on lifecycleScope. Seek bar progress is scaled by ten for both the label
 * and the value sent to updateDozeState. An info menu item opens a dialog.
 */
package com.brabetra.gmh.ui.dozemod

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SeslSeekBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.doze.DozeModeBinding as DozeOptsBinding
import app.callbacks.RefCallback
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.RoundedLinearLayout
import dev.oneuiproject.oneui.widget.RoundedRelativeLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import app.dialog.DialogContentFragment
import ib.DialogContents
import app.doze2.DozeController
import helpers.Bundles
import kotlinx.coroutines.launch
import listener.TabDelegate
import repository.ProBatRepository
import app.battery2.RootShell
import app.scroll.ViewUtils
import kotlin.jvm.internal.Ref.IntRef
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class DozeModeActivity : AppCompatActivity(), SeslSeekBar.OnSeekBarChangeListener, GeneratedComponentManager<Any> {

    @JvmField
    val dozeHelper = ProBatRepository()
    val viewModel: DozeController by viewModels()
    lateinit var binding: DozeOptsBinding
    var initialized = false

    /**
     * Created lazily, once per activity, on the first componentManager() call.
     */
    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Lets the viewModels() delegate for DozeController be served through Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Attaches the screen's listeners once the first state is shown (DozeModeSetupJob mode 1). */
    suspend fun DozeController.setSetupJob() = app.doze2.DozeModeSetupJob(this@DozeModeActivity, 1).run()

    /** Follows the controller state while the screen is started (DozeModeSetupJob mode 0). */
    suspend fun DozeController.setFlowsJob() = app.doze2.DozeModeSetupJob(this@DozeModeActivity, 0).run()

    /** Sets the seek bar's maximum when the setup callback delivers one (an Int). */
    fun SeslSeekBar.setSeekBarMax(max: Any?) {
        // Values that are not Int, null included, leave the current maximum unchanged.
        if (max is Int) this.max = max
    }

    override fun onDestroy() {
        // Clears whatever seek bar listener is set, so the bar no longer calls back into this
        // activity once it is destroyed.
        binding.sbMwi.setOnSeekBarChangeListener(null as SeslSeekBar.OnSeekBarChangeListener?)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu supplies menu_info, which onOptionsItemSelected handles; the super
        // call decides whether the menu is shown.
        menuInflater.inflate(R.menu.info_generic, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId==R.id.menu_info){
            val title = getString(R.string.qdm)
            val message = getString(R.string.qdm_inf)
            val positiveLabel = getString(android.R.string.ok)
            // Only a positive label is given; the negative label is null.
            val dialogContents = DialogContents(message, title, positiveLabel, null)
            val dialog = DialogContentFragment()
            val args = Bundles.create("whichDialog", "", "0X3", null)
            args.putParcelable("dialogContents", dialogContents)
            dialog.arguments = args
            dialog.show(supportFragmentManager, null)
            return true
        }
        // Items other than menu_info fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    fun updateEndImages(isShizuku: Boolean){
        // true loads the same drawable into both cards' end images; false clears both.
        if (isShizuku){
            val d = getDrawable(R.drawable.shizuku)
            if (d!=null){
                // Converts 20 dp to pixels, e.g. density 2.75 gives 55 px for both width and
                // height.
                val s = (20 * resources.displayMetrics.density).toInt()
                ViewUtils.loadIntoImageView(binding.whiteListSettings.endImageView, d, s,s)
                ViewUtils.loadIntoImageView(binding.dozeHistory.endImageView, d, s,s)
            }
        }else {
            binding.whiteListSettings.endImageView.setImageDrawable(null)
            binding.dozeHistory.endImageView.setImageDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read by the setup jobs later in onCreate.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }

        // The root must be a ToolbarLayout, since it is cast to one once the switches are found.
        val view = layoutInflater.inflate(R.layout.activity_doze_opts, null, false)
        // Tracks the id being looked up so a missing view can be reported
        var missingId = R.id.batt_optim_settings
        val battOptimSettings = ViewBindings.findChildViewById<CardItemView>(view, R.id.batt_optim_settings)
        if (battOptimSettings != null) {
            missingId = R.id.cl_other_settings
            // cl_other_settings, cl_overlay_ops, nsv and tv_mwi_summary are only checked for
            // presence; the binding does not keep them.
            if (ViewBindings.findChildViewById<RoundedLinearLayout>(view, R.id.cl_other_settings) != null) {
                missingId = R.id.cl_overlay_ops
                if (ViewBindings.findChildViewById<RoundedRelativeLayout>(view, R.id.cl_overlay_ops) != null) {
                    missingId = R.id.doze_history
                    val dozeHistory = ViewBindings.findChildViewById<CardItemView>(view, R.id.doze_history)
                    if (dozeHistory != null) {
                        missingId = R.id.nsv
                        if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsv) != null) {
                            missingId = R.id.sb_mwi
                            val sbMwi = ViewBindings.findChildViewById<SeslSeekBar>(view, R.id.sb_mwi)
                            if (sbMwi != null) {
                                missingId = R.id.swEnablePSM
                                val swEnablePSM = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.swEnablePSM)
                                if (swEnablePSM != null) {
                                    missingId = R.id.sw_no_maintenance
                                    val swNoMaintenance = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.sw_no_maintenance)
                                    if (swNoMaintenance != null) {
                                        val toolbarLayout = view as ToolbarLayout
                                        missingId = R.id.tv_mwi
                                        val tvMwi = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mwi)
                                        if (tvMwi != null) {
                                            missingId = R.id.tv_mwi_label
                                            val tvMwiLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mwi_label)
                                            if (tvMwiLabel != null) {
                                                missingId = R.id.tv_mwi_summary
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_mwi_summary) != null) {
                                                    missingId = R.id.tv_qdm_note
                                                    val tvQdmNote = ViewBindings.findChildViewById<TextView>(view, R.id.tv_qdm_note)
                                                    if (tvQdmNote != null) {
                                                        missingId = R.id.white_list_settings
                                                        val whiteListSettings = ViewBindings.findChildViewById<CardItemView>(view, R.id.white_list_settings)
                                                        if (whiteListSettings != null) {
                                                            // toolbarLayout fills two binding slots, the root
                                                            // and the toolbar field.
                                                            binding = DozeOptsBinding(
                                                                toolbarLayout, battOptimSettings, dozeHistory, sbMwi,
                                                                swEnablePSM, swNoMaintenance, toolbarLayout, tvMwi,
                                                                tvMwiLabel, tvQdmNote, whiteListSettings
                                                            )
                                                            setContentView(toolbarLayout)

                                                            // Rooted devices skip setup entirely, so the seek
                                                            // bar keeps whatever maximum the layout gives it and
                                                            // no end images are loaded.
                                                            if (RootShell.isRooted()) {
                                                                updateEndImages(false)
                                                            } else {
                                                                // setup receives this activity and two callbacks:
                                                                // the first passes its value to setSeekBarMax, the
                                                                // second passes the Boolean to updateEndImages.
                                                                dozeHelper.setup(this, {sbSize ->
                                                                    binding.sbMwi.setSeekBarMax(sbSize)
                                                                }, {isShizuku ->
                                                                    updateEndImages(isShizuku)
                                                                })
                                                            }

                                                            with(binding.tvQdmNote as View) {
                                                                // One IntRef is shared by RefCallback and
                                                                // TabDelegate, so both see the same mutable Int.
                                                                val last: IntRef =  IntRef()
                                                                val callback = RefCallback(last, 0)
                                                                // A TextView is not clickable by default, so this is
                                                                // set before the click listener is attached.
                                                                isClickable = true
                                                                setOnClickListener(TabDelegate(this, callback, last, this@DozeModeActivity))
                                                            }

                                                            // Each job runs in its own coroutine because run
                                                            // suspends; both are cancelled with lifecycleScope
                                                            // when the activity is destroyed.
                                                            lifecycleScope.launch { viewModel.setSetupJob() }
                                                            lifecycleScope.launch { viewModel.setFlowsJob() }
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to sw_no_maintenance is found but tv_mwi is not, the message
        // names R.id.tv_mwi.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
        // Called on every change, from a user or from code, so the label tracks the bar
        // continuously; e.g. progress 3 gives 30.0f, shown as 30.
        binding.tvMwi.text = getString(R.string.mwi_label_d, (progress * 10.0f).toInt())
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {
        // Saved only when a touch ends, so dragging updates the label without updating the state;
        // progress 3 is sent as 30, the same scale the label shows.
        viewModel.updateDozeState(seekBar.progress*10)
    }

}
