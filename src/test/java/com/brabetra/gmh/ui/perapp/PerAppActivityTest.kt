package com.brabetra.gmh.ui.perapp

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import java.io.File
import app.battery.ProtectFixture
import app.perapp.saveRates
import app.perapp.PerAppSettingsDialog
import app.profile.CustomProfileF
import com.brabetra.gmh.ui.main.fragments.TabFixture
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.model.resolution.DisplayModeState
import app.perapp.PerAppFilterDialog
import app.perapp.PerAppOptionsDialog
import app.perapp.PerAppSearchListener
import app.profile.CustomProfile
import app.profiles2.CustomProfileDao
import app.startup.AppComponent2
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import app.prefs.PrefKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import dev.oneuiproject.oneui.widget.RadioItemViewGroup
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager

/** The per-app screen lists the installed apps, searches them and stores the rate picked for one in app_db. */
@RunWith(RobolectricTestRunner::class)
class PerAppActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp

    @Test
    fun theScreenListsSearchesAndStoresThePickedRate() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, 1080, 2340, 60f), Display.Mode(2, 1080, 2340, 90f), Display.Mode(3, 1080, 2340, 120f))
        install(app, "com.example.alpha", "Alpha")
        install(app, "com.example.bravo", "Bravo")
        install(app, "org.sample.camera", "Camera")

        val activity = Robolectric.buildActivity(PerAppActivity::class.java).setup().get()
        idle { labels(activity).containsAll(listOf("Alpha", "Bravo", "Camera")) }

        PerAppSearchListener(activity).onQueryChanged("bravo")
        idle { labels(activity) == listOf("Bravo") }

        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var dialog: AlertDialog? = null
        idle {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PerAppOptionsDialog>().firstOrNull()?.dialog as AlertDialog?
            dialog?.let { spinners(it.window!!.decorView).all { s -> s.adapter != null } } == true
        }
        val (min, max) = spinners(dialog!!.window!!.decorView)
        min.setSelection(1)
        max.setSelection(2)
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The screen's result handler shows the app with its icon: now on a custom rate.
        idle { snackbarText(activity)?.text?.toString() == "Bravo:\n" + app.getString(R.string.custom_set) }
        assertNotNull(snackbarText(activity)!!.compoundDrawablesRelative[0])

        val dao = (app.generatedComponent() as AppComponent2).customProfileDaoProvider.get() as CustomProfileDao
        idle { profiles(dao).any { it.packageName == "com.example.bravo" } }
        val row = profiles(dao).single { it.packageName == "com.example.bravo" }
        assertEquals(1, row.mode.count)
        assertEquals(90f, row.mode.scale)
        assertEquals(120f, row.mode.offset)

        idle {
            val holder = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)
            holder?.itemView?.let { texts(it).any { t -> t.contains("90-120") } } == true
        }

        // Sorting by refresh rate puts the app with a profile first; by name was the order before.
        PerAppSearchListener(activity).onQueryChanged("")
        idle { labels(activity) == listOf("Alpha", "Bravo", "Camera", "GMH") }
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_perapp_sort))
        var filter: AlertDialog? = null
        idle {
            filter = activity.supportFragmentManager.fragments.filterIsInstance<PerAppFilterDialog>().firstOrNull()?.dialog as AlertDialog?
            filter != null
        }
        filter!!.findViewById<RadioItemViewGroup>(R.id.rg_sort)!!.check(R.id.sort_refreshrate)
        filter!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { labels(activity) == listOf("Bravo", "Alpha", "Camera", "GMH") }
        // OK keeps the system-apps setting the dialog opened with.
        assertNotEquals(true, runBlocking { activity.viewModel.defaultProfRepo.prefsDataStore.data.first()[PrefKeys.hideSystemApp] })
    }

    @Test
    fun backupWritesThePerAppRowsToTheCreatedFileAndRestoreReadsThemBackButNotAFileWithABadRow() {
        install(app, "com.example.alpha", "Alpha")
        val activity = Robolectric.buildActivity(PerAppActivity::class.java).setup().get()
        val dao = (app.generatedComponent() as AppComponent2).customProfileDaoProvider.get() as CustomProfileDao
        ProtectFixture.offMain { activity.viewModel.saveRates(arrayOf("com.example.alpha"), 1, 60f, 90f) }
        val file = File(app.filesDir, "perapp.csv")

        fun pick(button: Int, action: String, screen: PerAppActivity = activity) {
            screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_perapp_settings))
            var settings: AlertDialog? = null
            idle {
                settings = screen.supportFragmentManager.fragments.filterIsInstance<PerAppSettingsDialog>().firstOrNull()?.dialog as AlertDialog?
                settings != null
            }
            settings!!.findViewById<View>(button)!!.performClick()
            idle { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.action == action }
            val picker = shadowOf(screen).nextStartedActivityForResult.intent
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }

        pick(R.id.btn_backup, Intent.ACTION_CREATE_DOCUMENT)
        idle { file.exists() && file.readLines().size == 2 }
        assertTrue(file.readLines()[1].startsWith("custom_profile,com.example.alpha,1,60.0,90.0,"))

        file.writeText("table,package,mode,min,max,category\ncustom_profile_f,com.example.bravo,2,90.0,120.0,1\n")
        pick(R.id.btn_restore, Intent.ACTION_OPEN_DOCUMENT)
        idle { profiles(dao).isEmpty() && fileProfiles(dao).map { it.packageName } == listOf("com.example.bravo") }
        // The screen is started again on the restored rows.
        idle { activity.isFinishing && shadowOf(activity).nextStartedActivity?.component?.className == PerAppActivity::class.java.name }

        // A file with a row that is no profile is not imported, and the restored rows stay.
        val failures = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            file.writeText("table,package,mode,min,max,category\ncustom_profile,com.example.alpha,abc,60.0,90.0,0\n")
            pick(R.id.btn_restore, Intent.ACTION_OPEN_DOCUMENT, Robolectric.buildActivity(PerAppActivity::class.java).setup().get())
            TabFixture.idle(20)
            assertEquals(emptyList<Throwable>(), failures)
            assertEquals(listOf("com.example.bravo"), fileProfiles(dao).map { it.packageName })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fileProfiles(dao: CustomProfileDao) = runBlocking { dao.observeFileProfiles().first() as List<CustomProfileF> }

    @Suppress("UNCHECKED_CAST")
    private fun profiles(dao: CustomProfileDao) = runBlocking { dao.observeProfiles().first() as List<CustomProfile> }

    private fun labels(activity: PerAppActivity) =
        (0 until activity.adapter.itemCount).map { (activity.adapter.getItem(it) as DisplayModeState).subtitle }

    private fun spinners(root: View): List<Spinner> = when (root) {
        is Spinner -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { spinners(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun snackbarText(activity: PerAppActivity): TextView? =
        activity.window.decorView.findViewById(com.google.android.material.R.id.snackbar_text)

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle(until: () -> Boolean) = TabFixture.until(until)

    companion object {
        /** Installs a launchable app [pkg] labelled [label] in Robolectric's package manager. */
        fun install(app: GmhApp, pkg: String, label: String, system: Boolean = false) {
            val pm = shadowOf(app.packageManager)
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg
                    nonLocalizedLabel = label
                    if (system) flags = ApplicationInfo.FLAG_SYSTEM
                }
            })
            pm.setApplicationIcon(pkg, ColorDrawable(Color.GREEN))
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }
}
