package app.memory

import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.battery2.DisplayInfo
import app.delegate.resolution.MultiDelegate
import app.http.holders.CompatAdapter
import app.prefs.ProfileController
import app.prefs.ResoWithState
import app.startup.AppComponent2
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import model.DisplayResolution
import app.prefs.QuickSettingsShortcutAction
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the resolution tile does on a click: SHOW_CHOICES opens the resolution switcher screen,
 * SWITCH_IMMEDIATE forces the next of the stored resolutions left on for the tile, through the
 * switcher's own order of window-manager calls (density scaled with the width).
 */
class ResolutionSwitcher @Inject constructor(private val context: Context) {

    suspend fun switchResolution(action: QuickSettingsShortcutAction): Boolean = when (action) {
        QuickSettingsShortcutAction.SHOW_CHOICES -> {
            withContext(Dispatchers.Main) {
                context.startActivity(
                    Intent(context, ResolutionSwitcherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            true
        }
        QuickSettingsShortcutAction.SWITCH_IMMEDIATE -> withContext(Dispatchers.IO) { switchToNext() }
    }

    /** Forces the enabled stored resolution after the current one (the list runs largest first and wraps), as the switcher applies it. */
    private suspend fun switchToNext(): Boolean {
        val component = (context.applicationContext as GmhApp).generatedComponent() as AppComponent2
        @Suppress("UNCHECKED_CAST")
        val prefs = component.mainDataStoreProvider.get() as DataStore<Preferences>
        @Suppress("UNCHECKED_CAST")
        val listFlow = CompatAdapter(ProfileController(context.applicationContext, prefs), component.profileDataStoreProvider.get() as DataStore<*>)
            .target as Flow<List<ResoWithState>>
        val enabled = listFlow.first().filter { it.enabled }.map { it.reso }
        if (enabled.size < 2) return false
        val displayInfo = component.displayInfoProvider.get() as DisplayInfo
        val current = displayInfo.getScreenSize()
        val next = enabled[(enabled.indexOfFirst { it.height == current.height && it.width == current.width } + 1) % enabled.size]
        // Resolution's field `height` holds the display's width, as DisplayInfo builds it.
        return MultiDelegate(displayInfo).setResolution(DisplayResolution(next.height, next.width, next.density))
    }
}
