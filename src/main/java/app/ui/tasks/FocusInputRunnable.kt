package app.ui.tasks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Focuses [edit], shows the soft keyboard for it and moves the cursor to the end (UiActionRunnable kind 0). */
class FocusInputRunnable(private val edit: EditText) : Runnable {
    override fun run() {
        if (edit.requestFocus()) {
            val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
            edit.setSelection(edit.text.length)
        }
    }
}
