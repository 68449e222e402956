package app.ui.snackbar

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/** Snackbars of the main screen. */
object Snackbars {

    /**
     * A snackbar on [parent] with [message] for [duration] (Snackbar.LENGTH_* values); [buttonMsg]
     * is the string resource of its action label, or 0 or less for the system "OK".
     */
    @JvmStatic
    fun snackbar(parent: View, message: CharSequence, duration: Int, buttonMsg: Int): Bar =
        Bar(Snackbar.make(parent, message, duration), buttonMsg)

    class Bar(@JvmField val snackbar: Snackbar, private val buttonMsg: Int) {
        fun setAction(listener: View.OnClickListener): Bar {
            val label = snackbar.context.getString(if (buttonMsg > 0) buttonMsg else android.R.string.ok)
            snackbar.setAction(label, listener)
            return this
        }

        fun show() = snackbar.show()

        /** The snackbar's view and show(), under the shrunk names the decompiled callers use. */
        @JvmField val i: ViewGroup = snackbar.view as ViewGroup

        fun j() = show()
    }
}
