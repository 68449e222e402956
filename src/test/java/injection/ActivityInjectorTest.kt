package injection

import app.lifecycle2.ServiceAwareActivity
import com.brabetra.gmh.ui.kms.KeepModeActivity
import com.brabetra.gmh.ui.main.MainActivity
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity
import com.brabetra.gmh.ui.perapp.PerAppActivity
import com.brabetra.gmh.ui.prefs.AppPreferenceActivity
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The six screens that ActivityInjector serves get their parts from the activity component as they are created. */
@RunWith(RobolectricTestRunner::class)
class ActivityInjectorTest {

    @Test
    fun eachScreenIsInjectedWhenCreated() {
        for (screen in listOf(KeepModeActivity::class.java, NetSpeedActivity::class.java, PerAppActivity::class.java, AppPreferenceActivity::class.java)) {
            val activity: ServiceAwareActivity = Robolectric.buildActivity(screen).create().get()
            assertNotNull(screen.simpleName, activity.settingsState)
            assertNotNull(screen.simpleName, activity.ratesSettings)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertNotNull(main.settings)
        assertNotNull(main.rateController)
        assertNotNull(Robolectric.buildActivity(LanguageActivity::class.java).create().get().recyclerAdapter)
    }
}
