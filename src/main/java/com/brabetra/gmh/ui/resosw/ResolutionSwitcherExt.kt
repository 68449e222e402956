package com.brabetra.gmh.ui.resosw

import android.view.View
import android.widget.TextView
import com.brabetra.gmh.application.GmhApp
import dev.oneuiproject.oneui.widget.TipsCard
import kotlinx.coroutines.CoroutineScope

/** The application-wide scope, under the name the resolution screens use. */
val GmhApp.Companion.applicationScope: CoroutineScope get() = appScope

/** Adds a clickable link line to the bottom of the tips card. */
fun TipsCard.setLink(text: CharSequence, listener: View.OnClickListener) {
    addView(TextView(context).apply {
        this.text = text
        isClickable = true
        setOnClickListener(listener)
    })
}
