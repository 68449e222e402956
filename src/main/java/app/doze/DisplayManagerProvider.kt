package app.doze

import android.content.Context
import android.hardware.display.DisplayManager

internal class DisplayManagerProvider(
    private val this_: DeviceStatusReceiver,
    private val variant: Int
): ()-> Any {

    /**
     * Variant 0 yields the DisplayManager. Any other variant builds a new DisplayChangeListener on
     * each call.
     */
    override fun invoke(): Any {
       return when (variant) {
           0 -> (this_.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
           else -> DeviceStatusListener(this_)
       }
    }
}
