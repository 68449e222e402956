package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import app.battery.FoldStateMonitor
import app.flow.IconFlow
import app.prefs2.PrefKeys as KeepKeys
import app.startup.AppComponent2
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The refresh-rate mode repository's value: the stored mode of the screen in use, the default when none is stored. */
@RunWith(RobolectricTestRunner::class)
class PrefsRepositoryTest {
    @After
    fun unfold() {
        FoldStateMonitor.foldedState.value = false
    }

    @Test
    fun theModeIsTheStoredOneOfTheScreenInUseOrTheDefault() {
        val context = RuntimeEnvironment.getApplication() as GmhApp
        val repo = (context.generatedComponent() as AppComponent2).prefsRepositoryProvider.get() as PrefsRepository
        fun read(vararg pairs: Preferences.Pair<*>) = runBlocking { IconFlow(2, flowOf(preferencesOf(*pairs)), repo).first() }

        assertEquals(PreventStdPrefs(repo.defaultRefreshRate, false), read())
        val stored = arrayOf<Preferences.Pair<*>>(PrefsKeys.rrmPrefs to 2, PrefsKeys.fallbackPrefs to 0, KeepKeys.KEEP_RRM_RP to true)
        assertEquals(PreventStdPrefs(2, true), read(*stored))
        FoldStateMonitor.foldedState.value = true
        assertEquals(PreventStdPrefs(0, true), read(*stored))
    }
}
