/*
 * A quick settings tile that flips a charge-control trigger and shows the current level on its
 * icon. A click first checks both the WRITE_SECURE_SETTINGS grant and PermissionChecker access,
 * and shows a setup dialog if either fails. Otherwise it reads one prefs snapshot and writes the
 * inverse of its notification flag. onStartListening keeps one collector that feeds every prefs
 * emission to updateTile, and onTileAdded pushes a single snapshot. updateTile compares each
 * update against two companion fields, so the icon is redrawn only when the enabled state or the
 * level text changes. All coroutines run on Dispatchers.Default under one SupervisorJob that
 * onDestroy cancels.
 */
package com.brabetra.gmh.ui.qstiles

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Process
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import app.battery.IconFactory
import app.battery.ProtectMode
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import dagger.hilt.android.AndroidEntryPoint
import device.PermissionChecker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import listeners.AdbSetupAction
import listeners.DismissAction
import app.prefs.AppStateController
import app.prefs.MiraFenPrefs
import mirafen.getCurrentMiraFenSettings
import m6.NumberUtils
import util.adbGrantCommand
import ext.setTileIcon
import ext.setTileState
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class QSTileProtect : TileService(), CoroutineScope {

    @Inject
    lateinit var mirafenIconProvider: IconFactory
    @Inject
    lateinit var qsPrefs: AppStateController
    /**
     * onCreate assigns this the same controller as qsPrefs, so reads and the toggle write go to
     * one object.
     */
    @Inject
    lateinit var protectRepo: AppStateController

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default

    /** Hilt's generated injector does not exist here: the app component hands on the tile's parts at creation. */
    override fun onCreate() {
        super.onCreate()
        // The companion fields outlive a service instance. Clearing the text makes the next
        // updateTile redraw, because the icon text is never empty.
        lastIconText = ""
        val component = (application as GmhApp).generatedComponent() as app.startup.AppComponent2
        qsPrefs = component.appStateControllerProvider.get() as AppStateController
        protectRepo = qsPrefs
        mirafenIconProvider = IconFactory(this)
    }

    override fun onClick() {
        super.onClick()

        // Either a missing secure-settings grant or a failed access check is enough to stop the
        // toggle.
        if (applicationContext.checkPermission(Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED || !PermissionChecker.isAccessGranted(applicationContext)) {
            val lName = NumberUtils.localizedContext(this@QSTileProtect)
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AppTheme))
            // The dialog can't be cancelled, so only its two buttons close it.
            builder.setCancelable(false)
            builder.setTitle(lName.getString(R.string.perm_reqd))
            builder.setMessage(lName.getString(R.string.requires_ws_perm_h, adbGrantCommand(this@QSTileProtect)))
            builder.setPositiveButton(lName.getString(R.string.adb_setup), AdbSetupAction(1, this@QSTileProtect))
            builder.setNegativeButton(lName.getString(R.string.dismiss), DismissAction(1))
            val dialog = builder.create()
            showDialog(dialog)
            return
        }

        launch {
            // The new value is the inverse of the stored flag: stored true writes false, and
            // stored false writes true.
            val enable = !qsPrefs.prefsFlow.first().notification
            protectRepo.updateChargeControlTrigger(enable)
        }
    }

    private var listenJob: Job? = null

    override fun onStartListening() {
        super.onStartListening()

        // A collector still running from an earlier start is kept, so repeated starts never stack
        // collectors. It ends only when onDestroy cancels job.
        if (listenJob?.isActive == true) return

        listenJob = launch {
            qsPrefs.prefsFlow.collect { prefs ->
                updateTile(this@QSTileProtect, prefs)
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        lastIconText = ""
        launch {
            updateTile(this@QSTileProtect, qsPrefs.prefsFlow.first())
        }
    }

    companion object {
        @JvmField
        var lastProtectEnabled = false
        @JvmField
        var lastIconText = ""

        @JvmStatic
        fun updateTile(
            tileService: QSTileProtect,
            prefs: MiraFenPrefs
        ) {
            // While the app isn't ready the tile is unavailable and the cached fields stay
            // unchanged, so the first update after the app is ready still compares against the old
            // values.
            if (!(tileService.applicationContext as GmhApp).isReady()) {
                setTileState(tileService, Tile.STATE_UNAVAILABLE)
                return
            }

            val tEnabled = prefs.notification
            val level = getCurrentMiraFenSettings(prefs).level
            // A full (100) level is shown as "F"
            val iconText = if (level == 100) "F" else "$level"

            // For example, level 85 after 84 with the same enabled state redraws the icon, while
            // the same pair twice in a row is skipped.
            if (tEnabled != lastProtectEnabled || iconText != lastIconText) {
                lastIconText = iconText
                lastProtectEnabled = tEnabled
                val iC: Icon
                tileService.mirafenIconProvider.createIcon(ProtectMode.PROTECT, iconText).let {
                    iC = it
                }
                // The icon is the same in both branches; only the tile state follows the enabled
                // flag.
                if (tEnabled) {
                    setTileIcon(tileService, Tile.STATE_ACTIVE, iC)
                } else {
                    setTileIcon(tileService, Tile.STATE_INACTIVE, iC)
                }
            }
        }
    }

}
