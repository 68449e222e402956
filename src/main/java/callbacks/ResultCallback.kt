package callbacks

import actions.OslLoadCoroutine
import androidx.lifecycle.lifecycleScope
import com.brabetra.gmh.ui.about.OSLActivity
import download.state.Failure
import download.state.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Result callbacks of background setup and download work, by kind: 2, 7, 11, 12 and 13 hand the
 * accessibility-setup result (a Boolean) to [payload]; 4 reacts to the download states of the
 * open-source licences page ([host] the scope that started it, [payload] the OSLActivity).
 */
class ResultCallback(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val payload: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2, 7, 11, 12, 13 -> (payload as (Boolean) -> Unit)(value as Boolean)
            4 -> {
                val activity = payload as OSLActivity
                when (value) {
                    is Success -> activity.lifecycleScope.launch { OslLoadCoroutine(activity).loadContent() }
                    is Failure -> (host as CoroutineScope).launch { OslLoadCoroutine(activity).failAndFinish() }
                    else -> Unit
                }
            }
            else -> throw IllegalArgumentException("Unknown ResultCallback kind $kind")
        }
    }
}
