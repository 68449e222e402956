package com.brabetra.gmh.ui.animod

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.brabetra.gmh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The animation-scale screen shows the system scales in percent and writes the slider's scale on release. */
@RunWith(RobolectricTestRunner::class)
class AniModActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun start(): AniModActivity {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        // AndroidViewModelFactory keeps the first test's Application in a static field; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(AniModActivity::class.java).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        return activity
    }

    private fun scales() = listOf("animator_duration_scale", "transition_animation_scale", "window_animation_scale")
        .map { Settings.Global.getString(resolver, it) }

    @Test
    fun startShowsCurrentScaleAndReleasingTheSliderWritesIt() {
        Settings.Global.putFloat(resolver, "animator_duration_scale", 0.5f)
        val activity = start()
        assertEquals(50, activity.binding.npmSlider.progress)
        assertEquals(activity.getString(R.string.percent, "50"), activity.binding.lowbatHzFolded.text.toString())

        activity.binding.toolbarLayout.switchBar.performClick()
        idleUntil { scales() == listOf("0.5", "0.5", "0.5") }
        activity.binding.npmSlider.progress = 30
        activity.onStopTrackingTouch(activity.binding.npmSlider)
        idleUntil { scales() == listOf("0.3", "0.3", "0.3") && activity.binding.lowbatHzFolded.text.toString() == activity.getString(R.string.percent, "30") }

        assertEquals(listOf("0.3", "0.3", "0.3"), scales())
        assertEquals(activity.getString(R.string.percent, "30"), activity.binding.lowbatHzFolded.text.toString())
    }

    @Test
    fun switchingTheModOffWritesNormalScaleWhateverTheSlider() {
        val activity = start()
        activity.binding.toolbarLayout.switchBar.performClick()
        idleUntil { activity.viewModel.state.value?.enabled == true }
        activity.binding.npmSlider.progress = 25
        activity.onStopTrackingTouch(activity.binding.npmSlider)
        idleUntil { scales() == listOf("0.25", "0.25", "0.25") }

        activity.binding.toolbarLayout.switchBar.performClick()
        idleUntil { scales() == listOf("1", "1", "1") }

        assertEquals(listOf("1", "1", "1"), scales())
        assertEquals(25, activity.binding.npmSlider.progress)
    }
}
