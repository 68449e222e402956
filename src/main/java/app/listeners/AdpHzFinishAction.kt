/*
 * Closes the config activity after showing a notice. finishWithSnackbar resolves a resource by
 * name and type at run time, shows its text in a snackbar over the content view, waits, then
 * finishes. loadDefaultProf suspends until the repository flow emits and returns that first value.
 */
package app.listeners

import android.view.View
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetAdpHz
import kotlinx.coroutines.delay
import t8.SnackbarUtil
import zh.Strings
import kotlinx.coroutines.flow.first

class AdpHzFinishAction(private val activity: ActivityConfigSetAdpHz) {
    suspend fun loadDefaultProf() = with(activity) {
        defaultProfRepo.flow.first()
    }

    suspend fun finishWithSnackbar() {
        Strings.decode(-122814569964119L)
        val cResId = Strings.decode(-122775915258455L)
        val cType = Strings.decode(-122754440421975L)
        val cName = activity.packageName
        val cId2 = activity.resources.getIdentifier(cResId, cType, cName)
        val cText = activity.getString(cId2)
        val cView = activity.findViewById<View>(android.R.id.content)
        SnackbarUtil.make(cView, cText, -2, 0).show()
        // Waits 1500 ms so the snackbar is visible before finishing.
        delay(FINISH_DELAY)
        activity.finish()
    }

    private companion object {
        const val FINISH_DELAY = 1500L
    }
}
