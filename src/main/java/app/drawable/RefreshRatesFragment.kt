package app.drawable

import android.graphics.drawable.Drawable

/** An animated drawable of the refresh-rate screen that is started and stopped from outside. */
abstract class RefreshRatesFragment : Drawable() {
    abstract fun setRunning(running: Boolean)
}
