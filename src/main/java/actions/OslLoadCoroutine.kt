package actions

import android.view.View
import com.brabetra.gmh.ui.about.OSLActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import snackbar.SnackbarUtil
import kotlin.coroutines.Continuation

internal class OslLoadCoroutine(
    private val activity: OSLActivity,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java: variant 0 after a failed download, any other after a successful one. */
    private var variant = 1

    constructor(activity: OSLActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, variant: Int) : this(activity) {
        this.variant = variant
    }

    override suspend fun invoke(scope: CoroutineScope) = if (variant == 0) failAndFinish() else loadContent()

    suspend fun loadContent(){
        // Reset loading state
        activity.setLoading(false)
    }

    suspend fun failAndFinish() {
        // Reset loading state
        activity.setLoading(false)

        // Show failure message using Snackbar
        SnackbarUtil.make(
            activity.findViewById<View>(android.R.id.content),
            "Failure in downloading content.",
            -1,
            -1
        ).show()

        // Finish activity after the delay
        delay(1500L)  // Wait for 1.5 seconds
        activity.finishAfterTransition()
    }

}
