package actions

import android.view.View
import com.brabetra.gmh.ui.about.OSLActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import snackbar.SnackbarUtil

internal class OslLoadCoroutine(
    private val activity: OSLActivity,
) {
    suspend fun loadContent(){
        // setLoading runs only after the main-thread block returns, or it is skipped if that block
        // throws.
        withContext(Dispatchers.Main, MainThreadLambda(0, null, activity))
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
