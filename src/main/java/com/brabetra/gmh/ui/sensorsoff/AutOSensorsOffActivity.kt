/*
 * Controls the automatic sensors-off settings: the toolbar switch bar and swAsoIoc mirror
 * sensorsOffSettings from RepoViewModel and write changes back through saveAutOSensorsOff and
 * saveAutOSensorsOffIfMC. Turning a switch on while SensorsHelper reports its service as not
 * running opens an access dialog whose ACTIVITY_TAG equals the fragment result key this activity
 * listens on. That listener resets the toolbar when AUTO_SENSORS_OFF_RESET is true and then sets
 * the broadcast-ignore count to zero. Both change listeners do nothing while
 * viewModel.broadcastsIgnored is true. Hilt wiring follows the same pattern as the resolution
 * switcher screen.
 */
package com.brabetra.gmh.ui.sensorsoff

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.ACTIVITY_TAG
import app.dialog.DIALOG_CODE
import app.dialog.AUTO_SENSORS_OFF_RESET
import app.dialog.DialogContentFragment
import ib.DialogContents
import app.settings.RepoViewModel
import app.lifecycle2.ServiceAwareActivity
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ActivitySensorsoffBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutOSensorsOffActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {

    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Hilt's activity factory wraps the default one, so the viewModels() delegate can build
     * injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    private val viewModel: RepoViewModel by viewModels()
    private lateinit var binding: ActivitySensorsoffBinding
    /** Whether the service that switches sensors off is running. */
    val sensorManagerHolder: SensorsHelper? get() = SensorsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is first accessed, so an invalid saved-state holder gets
        // the default creation extras.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }

        binding = ActivitySensorsoffBinding.inflate(layoutInflater)

        setContentView(binding.toolbarLayout)

        // This key is the same string that showAccessDialog passes as ACTIVITY_TAG.
        supportFragmentManager.setFragmentResultListener(
            "AutOSensorsOffActivity", this
        ) { _: String?, inputData: Bundle ->
            if (inputData.getBoolean(AUTO_SENSORS_OFF_RESET, false)) {
                // runOnUiThread runs at once on the main thread and posts otherwise;
                // setBroadcastsToIgnore(0) runs only after the toolbar changes in the same block.
                runOnUiThread{
                    binding.toolbarLayout.switchBar.visibility = View.INVISIBLE
                    binding.toolbarLayout.setNavigationButtonIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                    binding.toolbarLayout.setExpanded(true)
                    binding.toolbarLayout.setTitle(getText(R.string.auto_sensors_off))
                    binding.toolbarLayout.customToolbarLayout.visibility = View.INVISIBLE
                    viewModel.setBroadcastsToIgnore(0)
                }
            }
        }

        lifecycleScope.launch {
            // Every emitted settings object sets both switches; if these programmatic updates fire
            // the change listeners, those listeners still check broadcastsIgnored before saving.
            viewModel.sensorsOffSettings.observe(this@AutOSensorsOffActivity){
                runOnUiThread {
                    binding.toolbarLayout.switchBar.setChecked(it.autOSensorsOff)
                    binding.swAsoIoc.isChecked = it.aSOIfMC
                }
            }
        }

        // The listener ignores its arguments and reads the current state from the switch bar
        // itself.
        binding.toolbarLayout.switchBar.addOnSwitchChangeListener { _, _ ->
            if (!viewModel.broadcastsIgnored){
                val mChecked = binding.toolbarLayout.switchBar.isChecked
                viewModel.saveAutOSensorsOff(mChecked)
                // Prompts only when the switch is turned on and the helper's running flag is
                // false.
                if(mChecked && !sensorManagerHolder?.isSSensorsHelperSvcRunning!!){
                    showAccessDialog(this@AutOSensorsOffActivity,  R.string.enable_as_inf, "AutOSensorsOffActivity")
                }
            }
        }

        binding.swAsoIoc.setOnCheckedChangedListener { _: SwitchItemView, _: Boolean ->
            if (!viewModel.broadcastsIgnored){
                val mChecked = binding.swAsoIoc.isChecked
                viewModel.saveAutOSensorsOffIfMC(mChecked)
                // Comparing with == false means a null holder or flag skips the dialog instead of
                // prompting.
                if (mChecked && sensorManagerHolder?.isSSensorsHelperSvcRunning == false){
                    showAccessDialog(
                        this@AutOSensorsOffActivity,
                        R.string.enable_as_inf,
                        "AutOSensorsOffActivity"
                    )
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only menu_info is handled below; any other item falls through to super.
        menuInflater.inflate(R.menu.info_generic, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragmentManager: FragmentManager = this.supportFragmentManager
        return when {
            item.itemId == R.id.menu_info -> {
                // This info dialog supplies only an OK label and passes a null ACTIVITY_TAG, so it
                // has no result key to report to.
                val dialogContents =
                    DialogContents(
                        title = getString(R.string.auto_sensors_off),
                        message = getString(R.string.sensor_off_inf),
                        positiveButtonText = getString(android.R.string.ok),
                        negativeButtonText = null
                    )


                val dialog = DialogContentFragment()
                dialog.arguments = Bundle().apply {
                    putString("whichDialog", "")
                    putString(DIALOG_CODE, "0X3")
                    putString(ACTIVITY_TAG, null)
                    putParcelable("dialogContents", dialogContents)
                }

                dialog.show(fragmentManager, null)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    }

    companion object{
        /**
         * Private to the companion, so the activity is passed in explicitly; it builds an
         * Allow/Dismiss dialog titled with acces_req, uses msgRes as the message, and stores tag
         * as ACTIVITY_TAG.
         */
        private fun showAccessDialog(activity: AutOSensorsOffActivity, @StringRes msgRes: Int, tag: String) {
            val dialogContents = DialogContents(
                title = activity.getString(R.string.acces_req),
                message = activity.getString(msgRes),
                positiveButtonText = activity.getString(R.string.allow),
                negativeButtonText = activity.getString(R.string.dismiss)
            )

            val dialog: DialogFragment = DialogContentFragment()
            dialog.arguments = Bundle().apply {
                putString("whichDialog", "")
                putString(DIALOG_CODE, "0X3")
                putString(ACTIVITY_TAG, tag)
                putParcelable("dialogContents", dialogContents)
            }

            // Shown with a null fragment tag on the given activity's own supportFragmentManager.
            dialog.show(activity.supportFragmentManager, null)
        }
    }

}
