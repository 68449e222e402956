/*
 * Lets a user pick one screen resolution for a Tasker action. assignFromInput reads the available
 * resolutions from DataStorePrefs and rebuilds one radio button per entry. It marks as checked the
 * entry whose height and width match the stored value, or the first entry when nothing is stored.
 * Each button's tag holds the resolution's toString text, and inputForTasker saves the tag of the
 * checked button, or null when none is checked.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.base.BaseBindingActivity
import app.binding.RadioGroupLayoutBinding
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import app.listeners.TaskerActionSession
import app.model.resolution.Resolution
import app.prefs.DataStorePrefs
import app.prefs.availableResolutions
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder
import app.util2.createResolutionLabel
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class ActivityConfigSetReso:
    BaseBindingActivity<RadioGroupLayoutBinding, SetResoInput>(), GeneratedComponentManager<Any> {

    // Field injection through kind 10 of the injector, as soon as a context is available.
    init {
        addOnContextAvailableListener(app.listeners.ActivityInjector(this, 10))
    }

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Inject
    lateinit var resoSettings: DataStorePrefs

    override fun createController(config: TaskerConfig<SetResoInput>) = TaskerActionSession(config, 11)

    override fun inflateBinding(inflater: LayoutInflater) = RadioGroupLayoutBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.apply {
            setTitle(getString(R.string.reso_switcher))
            setSubtitle(getString(R.string.app_name))
        }
    }

    override fun assignFromInput(input: ValueHolder<SetResoInput>) {
        // runBlocking waits on the calling thread until the preferences flow emits its first list.
        val resos = runBlocking {
            resoSettings.availableResolutions.first()
        }
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        binding.radioGroup.removeAllViews()

        // The stored text is split on x. For example, 1080x2400 gives parts 1080 and 2400, and the
        // second part is passed as the first constructor argument. With an empty list and no
        // stored value this is null, but then the loop has no items, so the !! below is never
        // reached.
        val selectedReso = input.regular.reso?.let {
            val px = it.split("x")
            Resolution(px[1].toInt(), px[0].toInt(), null)
        } ?: resos.firstOrNull()

        for (reso in resos){
            val button = GmhRadioButton(this)
            button.apply {
                gravity = Gravity.CENTER
                id = View.generateViewId()
                // The tag, not the visible label, is the text that gets saved.
                tag = reso.toString()
                // Only height and width are compared, so the third constructor value plays no part
                // in the match.
                isChecked = reso.height == selectedReso!!.height && reso.width == selectedReso.width
                text = createResolutionLabel(reso)
                isClickable = true
            }
            binding.radioGroup.addView(button)
        }
    }

    /**
     * With no button checked the id is -1, the lookup returns null, and reso is saved as null.
     */
    override val inputForTasker get() = ValueHolder(
        SetResoInput(findViewById<GmhRadioButton?>(binding.radioGroup.checkedRadioButtonId)?.tag as String?)
    )
}
