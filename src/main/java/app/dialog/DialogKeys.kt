package app.dialog

/** Argument key under which DialogContentFragment finds the tag of the screen that opened it. */
const val ACTIVITY_TAG = "0X3"

/** Argument key of the dialog's request code. */
const val DIALOG_CODE = "dialogCode"
