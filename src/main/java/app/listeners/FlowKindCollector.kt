package app.listeners

import androidx.datastore.preferences.core.Preferences
import app.prefs.HzOverlayKeys
import app.prefs.MiraFenPrefs
import app.prefs.OverlayPrefs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value by [kind] before handing it to [collector]; the kinds the built flows use:
 * 0..6 and 29 (the main screen's tabs) drop nulls, 8 tells whether battery protection notifies (notification or Wi-Fi rule), 21 reads
 * the Hz overlay preferences with their defaults.
 */
class FlowKindCollector(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 29 -> if (value != null) collector.emit(value)
            8 -> (value as MiraFenPrefs).let { collector.emit(it.notification || it.wifi) }
            21 -> {
                val prefs = value as Preferences
                collector.emit(
                    OverlayPrefs(
                        prefs[HzOverlayKeys.posXKey] ?: 8,
                        prefs[HzOverlayKeys.posYKey] ?: 0,
                        prefs[HzOverlayKeys.sizeKey] ?: 18,
                        prefs[HzOverlayKeys.alphaKey] ?: 0
                    )
                )
            }
            else -> throw IllegalArgumentException("Unknown flow kind $kind")
        }
    }
}
