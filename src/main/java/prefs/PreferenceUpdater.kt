package prefs

import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import app.prefs.UpdatePrefs
import com.brabetra.gmh.R
import kotlin.coroutines.Continuation

/**
 * Kind 8: shows the update settings on the settings screen: the first preference is the automatic
 * check switch, the second the update channel (its label as summary), usable only while checks are on.
 */
class PreferenceUpdater(
    private val first: Preference,
    private val second: Preference,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind != 8) return
        val state = value as UpdatePrefs
        (first as TwoStatePreference).isChecked = state.enabled
        second.summary = second.context.resources.getStringArray(R.array.upd_channels)[state.updateChannel.ordinal]
        second.isEnabled = state.enabled
    }
}
