package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A material Snackbar; [make] takes the SESL type as its last argument, which the stock bar has no use for. */
class SnackbarUtil private constructor(private val snackbar: Snackbar) {

    fun setAction(text: CharSequence, listener: View.OnClickListener): SnackbarUtil {
        snackbar.setAction(text, listener)
        return this
    }

    fun show() = snackbar.show()

    companion object {
        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int, @Suppress("UNUSED_PARAMETER") type: Int): SnackbarUtil =
            SnackbarUtil(Snackbar.make(view, text, duration))
    }
}
