package app.ui.tasks.live

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The part of the merged app.ui.tasks.UiActionRunnable that the app builds: kind 0 focuses an
 * input field, shows the soft keyboard for it and moves the cursor to its end.
 */
class UiActionRunnable(
    val kind: Int,
    val target: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val edit = target as EditText
                if (edit.requestFocus()) {
                    val imm = edit.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
                    edit.setSelection(edit.text.length)
                }
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
