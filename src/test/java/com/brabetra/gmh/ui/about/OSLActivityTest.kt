package com.brabetra.gmh.ui.about

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The licences screen shows the shipped licence page in the WebView it creates. */
@RunWith(RobolectricTestRunner::class)
class OSLActivityTest {
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    @Test
    fun licencePageIsLoadedAsHtml() {
        val controller = Robolectric.buildActivity(OSLActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(controller.get().window.decorView.webView()!!).lastLoadDataWithBaseURL
        assertEquals("text/html", page.mimeType)
        assertTrue(page.data.contains("<h4>Kotlin</h4>") && page.data.contains("Apache License 2.0"))
        controller.destroy()
    }
}
