package app.ui.hierarchy

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which settings each choice of the "disable mods" dialog writes back. */
@RunWith(RobolectricTestRunner::class)
class ResetStepTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver

    private fun modded() {
        Settings.Global.putFloat(resolver, "window_animation_scale", 0.5f)
        Settings.Global.putFloat(resolver, "animator_duration_scale", 0.5f)
        Settings.Global.putInt(resolver, "force_resizable_activities", 1)
        Settings.Global.putString(resolver, "device_idle_constants", "light_after_inactive_to=5000")
    }

    private fun state() = listOf(
        Settings.Global.getString(resolver, "window_animation_scale"),
        Settings.Global.getString(resolver, "animator_duration_scale"),
        Settings.Global.getString(resolver, "force_resizable_activities"),
        Settings.Global.getString(resolver, "device_idle_constants"),
    )

    @Test
    fun eachChoiceResetsOnlyItsOwnSettings() {
        modded()
        ResetStep(4).apply(app)
        assertEquals(listOf("1.0", "1.0", "0", "light_after_inactive_to=5000"), state())

        modded()
        ResetStep(5).apply(app)
        assertEquals(listOf("0.5", "0.5", "1", null), state())

        modded()
        ResetStep(6).apply(app)
        assertEquals(listOf("0.5", "0.5", "1", "light_after_inactive_to=5000"), state())

        modded()
        ResetStep(3).apply(app)
        assertEquals(listOf("1.0", "1.0", "0", null), state())
    }
}
