package app.animod

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import app.ui.animod.state.AniModState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Animation-scale mod: while enabled, the chosen scales are written to the three global animation
 * settings; disabling resets them to 1x. The choices are kept in the "animod" preferences.
 */
class AniModViewModel(application: Application) : AndroidViewModel(application) {
    private val resolver = application.contentResolver
    private val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val mutableState = MutableStateFlow<AniModState?>(null)
    val state: StateFlow<AniModState?> = mutableState.asStateFlow()

    init {
        mutableState.value = current()
    }

    /** Turns the mod on or off and writes the resulting scales. */
    suspend fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        apply()
    }

    /** Switches between one slider for all scales and one slider per scale. */
    suspend fun setAdvanced(advanced: Boolean) {
        prefs.edit().putBoolean(KEY_ADVANCED, advanced).apply()
        apply()
    }

    /** Stores the three scales (percent) and writes them while the mod is enabled. */
    suspend fun applyScales(base: Float, window: Float, transition: Float) {
        prefs.edit().putFloat(KEY_BASE, base).putFloat(KEY_WINDOW, window).putFloat(KEY_TRANSITION, transition).apply()
        apply()
    }

    private suspend fun apply() {
        val state = current()
        withContext(Dispatchers.IO) {
            // Simple mode uses the first slider for all three settings.
            val window = if (state.advanced) state.animatorScale else state.baseScale
            val transition = if (state.advanced) state.transitionScale else state.baseScale
            runCatching {
                Settings.Global.putString(resolver, ANIMATOR, factor(state.enabled, state.baseScale))
                Settings.Global.putString(resolver, WINDOW, factor(state.enabled, window))
                Settings.Global.putString(resolver, TRANSITION, factor(state.enabled, transition))
            }
        }
        mutableState.value = state
    }

    private fun current() = AniModState(
        enabled = prefs.getBoolean(KEY_ENABLED, false),
        advanced = prefs.getBoolean(KEY_ADVANCED, false),
        baseScale = prefs.getFloat(KEY_BASE, global(ANIMATOR)),
        animatorScale = prefs.getFloat(KEY_WINDOW, global(WINDOW)),
        transitionScale = prefs.getFloat(KEY_TRANSITION, global(TRANSITION))
    )

    private fun global(name: String): Float = Settings.Global.getFloat(resolver, name, 1f) * 100f

    private fun factor(enabled: Boolean, percent: Float): String = if (enabled) (percent / 100f).toString() else "1"

    private companion object {
        const val PREFS = "animod"
        const val KEY_ENABLED = "enabled"
        const val KEY_ADVANCED = "advanced"
        const val KEY_BASE = "animator_scale"
        const val KEY_WINDOW = "window_scale"
        const val KEY_TRANSITION = "transition_scale"
        const val ANIMATOR = "animator_duration_scale"
        const val WINDOW = "window_animation_scale"
        const val TRANSITION = "transition_animation_scale"
    }
}
