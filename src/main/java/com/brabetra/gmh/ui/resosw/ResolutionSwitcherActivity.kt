/*
 * Hosts the screen-resolution switcher: it inflates the toolbar-based layout, starts loading
 * resolutions into ResolutionRepoViewModel, and wires the apply button, tip link and switch item
 * to ResolutionClickListener instances that differ only by their integer code. A fragment result
 * listener keyed "ResolutionSwitcherActivity" resets the toolbar when a result carries
 * RESOLUTION_SWITCHER_RESET as true, and afterwards sets the view model's broadcast-ignore count
 * to zero. The options menu either launches a resolution reset or shows an informational dialog.
 * binding must be assigned in onCreate before lazyHelper is first read, because that helper's
 * initializer reads binding.toolbarLayout.
 */
package com.brabetra.gmh.ui.resosw

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.ACTIVITY_TAG
import app.dialog.DIALOG_CODE
import app.dialog.RESOLUTION_SWITCHER_RESET
import app.dialog.DialogContentFragment
import ib.DialogContents
import app.resolution.ui.live.ResolutionClickListener
import app.resolution.ui.ResolutionRepoViewModel
import app.worker.DevProfilesRepo
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.databinding.ActivityResoSwitcherBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ResolutionSwitcherActivity: AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Built on the first call to componentManager(); both generatedComponent() and the saved-state
     * setup in onCreate go through this one instance.
     */
    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so the viewModels() delegate can
     * create Hilt-injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    internal lateinit var binding: ActivityResoSwitcherBinding

    internal val viewModel: ResolutionRepoViewModel  by viewModels()
    /**
     * NONE skips synchronization, so the first read must come from a single thread, and it must
     * follow the binding assignment in onCreate, or the lateinit read throws.
     */
    internal val lazyHelper: DevProfilesRepo by lazy(LazyThreadSafetyMode.NONE) { DevProfilesRepo(binding.toolbarLayout)}



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate and before any view model is touched, so an invalid
        // saved-state holder receives the default creation extras first.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }

        binding = ActivityResoSwitcherBinding.inflate(layoutInflater)

        val toolbarLayout = binding.toolbarLayout
        setContentView(toolbarLayout)

        // Back navigation is shown unless the launching intent explicitly disables it
        toolbarLayout.setShowNavigationButtonAsBack(
            intent == null || intent.getBooleanExtra("enable_back", true)
        )

        // Bound to this activity as lifecycle owner, so results arrive only while it is started,
        // and the listener is removed when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "ResolutionSwitcherActivity", this
        ) { _: String?, inputData: Bundle ->
            inputData.getBoolean(RESOLUTION_SWITCHER_RESET).also {
                // The toolbar reset is queued on Main, and invokeOnCompletion calls
                // setBroadcastsToIgnore(0) once that job ends, whether it completes or is
                // cancelled.
                if (it) lifecycleScope.launch(Dispatchers.Main){
                    binding.toolbarLayout.switchBar.visibility = View.INVISIBLE
                    binding.toolbarLayout.setNavigationButtonIcon(R.drawable.abc_ic_ab_back_material)
                    binding.toolbarLayout.setExpanded(true)
                    binding.toolbarLayout.setTitle(getText(R.string.reso_switcher))
                    binding.toolbarLayout.customToolbarLayout.visibility = View.INVISIBLE
                }.invokeOnCompletion { viewModel.setBroadcastsToIgnore(0) }
            }
        }

        binding.apply {
            lifecycleScope.launch { viewModel.loadResolutions(this@ResolutionSwitcherActivity) }
            btnApplyReso.apply {
                // Starts disabled while the resolution list is still loading.
                isEnabled = false
                setOnClickListener(ResolutionClickListener(this@ResolutionSwitcherActivity, 1))
            }
            pixelsTip.setLink(getString(R.string.more_info), ResolutionClickListener(this@ResolutionSwitcherActivity, 0))
            // Any other value opens the tile settings screen.
            switchItem.setOnClickListener(ResolutionClickListener(this@ResolutionSwitcherActivity, 2))
        }

        // Runs after binding is assigned, which lazyHelper's initializer needs.
        lifecycleScope.launch { lazyHelper.detectAndShowDevProfiles() }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reso_switcher_ab, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragmentManager: FragmentManager = this.supportFragmentManager
        return when {
            item.itemId == R.id.menu_reset_reso -> {
                // Launched in GmhApp.applicationScope rather than lifecycleScope, so finishing
                // this activity does not cancel the reset through its lifecycle.
                GmhApp.applicationScope.launch {
                    viewModel.resetResolution(this@ResolutionSwitcherActivity)
                }
                true
            }

            item.itemId == R.id.menu_info -> {
                // Empty title and a null negative label; only the OK text is supplied.
                val dialogContents =
                    DialogContents(
                        title = "",
                        message = getString(R.string.reso_sw_compat),
                        positiveButtonText = getString(android.R.string.ok),
                        negativeButtonText = null
                    )


                val dialog = DialogContentFragment()
                dialog.arguments = Bundle().apply {
                    putString("whichDialog", "")
                    putString(DIALOG_CODE, "0X3")
                    // Passes a null ACTIVITY_TAG, unlike the access dialog on the sensors-off
                    // screen, which passes its result key.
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
}
