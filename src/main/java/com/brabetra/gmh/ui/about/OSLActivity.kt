/*
 * Shows the open-source licence notice as HTML in a WebView, inside a toolbar layout that cannot
 * expand. onCreate inflates the layout and sets the title, then in a lifecycle coroutine shows the
 * progress bar, creates the WebView, adds it to the rounded container, loads the HTML from
 * DevProfilesRepo and hides the bar. onDestroy detaches and destroys the WebView and drops the
 * reference.
 */
package com.brabetra.gmh.ui.about

import app.worker.DevProfilesRepo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SeslProgressBar
import androidx.lifecycle.lifecycleScope
import bindings.AutoSyncBinding
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.RoundedFrameLayout
import app.util.MultiKindHolder
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OSLActivity : AppCompatActivity() {
    
    private var webView: WebView? = null

    /**
     * Created on first read of html; LazyThreadSafetyMode.NONE works because it is read only from
     * the main-thread coroutine in onCreate.
     */
    private val lazyHelper: DevProfilesRepo by lazy(LazyThreadSafetyMode.NONE) {
        DevProfilesRepo(this)
    }

    private lateinit var viewBinding: AutoSyncBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        viewBinding = AutoSyncBinding.inflate(layoutInflater)
        val rootView = viewBinding.root as ToolbarLayout
        setContentView(rootView)
        with(viewBinding.toolbarLayout as ToolbarLayout){
            setExpandable(false)
            setTitle(getString(R.string.osl))
        }


        lifecycleScope.launch {
            setLoading(true)
            webView = WebView(this@OSLActivity).also {
                (viewBinding.container as RoundedFrameLayout).addView(it)
                // The base URL and history URL are both null, and the content is decoded as UTF-8
                // HTML.
                it.loadDataWithBaseURL(null, lazyHelper.html, "text/html", "utf-8", null)
            }
            setLoading(false)
        }
    }

    private var contentState: MultiKindHolder? = null

    override fun onDestroy() {
        webView?.apply {
            (viewBinding.container as RoundedFrameLayout).removeView(this)
            clearCache(true)
            destroy()
        }
        webView = null
        super.onDestroy()
    }

    /**
     * Visibility is changed only when it differs from the wanted state, and hiding uses GONE, so
     * the bar takes no layout space.
     */
    fun setLoading(isLoading: Boolean) {
        viewBinding.run{
            val progress = progressBar as SeslProgressBar
            val visible = progress.visibility == View.VISIBLE
            if (isLoading) {
                if (!visible)
                    progress.visibility = View.VISIBLE
            } else {
                if (visible)
                    progress.visibility = View.GONE
            }
        }
    }
}
