package listener

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Counts taps on a view in [taps]; [reset] (which zeroes the count) runs a second after the last
 * tap, so only taps in quick succession add up.
 */
class TabDelegate(
    @Suppress("unused") private val view: View,
    private val reset: Runnable,
    private val taps: Ref.IntRef,
    @Suppress("unused") private val activity: Activity,
) : View.OnClickListener {
    private val handler = Handler(Looper.getMainLooper())

    override fun onClick(v: View) {
        taps.element++
        handler.removeCallbacks(reset)
        handler.postDelayed(reset, 1000L)
    }
}
