package app.listeners

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.battery2.ToastUtils
import com.brabetra.gmh.R
import kotlin.jvm.internal.Ref

/**
 * Click listener of a row whose option is unavailable: the first tap of a burst tells why, and
 * [reset] clears the shared tap counter [taps] once the burst has been quiet for a while, so
 * repeated taps do not stack messages. [kind] 2 is the refresh-rate monitor's option row.
 */
class ViewClickListener(
    private val view: View,
    private val reset: Runnable,
    private val taps: Ref.IntRef,
    private val activity: Activity,
    @Suppress("unused") private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        taps.element++
        view.removeCallbacks(reset)
        if (taps.element == 1 && !activity.isFinishing && !activity.isDestroyed) {
            ToastUtils.makeText(activity, activity.getString(R.string.rrm_not_supported), Toast.LENGTH_SHORT).show()
        }
        view.postDelayed(reset, RESET_DELAY_MS)
    }

    private companion object {
        const val RESET_DELAY_MS = 2000L
    }
}
