/*
 * Activity that on Android O and later enters picture-in-picture mode with a square 1:1 aspect
 * ratio and starts a MultiStepCoroutine in its lifecycle scope; on older versions, which lack the
 * picture-in-picture API, it finishes straight away.
 */
package com.brabetra.gmh.ui._core

import android.app.PictureInPictureParams
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import app.background.MultiStepCoroutine

class PipActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            finishAfterTransition()
            return
        }
        enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(1, 1)).build())
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = MultiStepCoroutine(4, null, this))
    }
}
