package com.brabetra.gmh

import android.view.View

/** Shows a short message, optionally with an action button and an icon. */
interface MessageCallback {
    fun showMessage(msg: String, buttonRes: Int?, listener: View.OnClickListener?, iconRes: Int?)
}
