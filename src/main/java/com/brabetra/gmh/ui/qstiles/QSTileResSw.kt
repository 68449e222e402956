/*
 * A quick settings tile that switches the display resolution and labels its icon with the current
 * resolution name. A click passes the same two permission checks. Then, on the application-wide
 * scope, it reads the ResolutionSwitchPrefs snapshot and, only when the master flag is on,
 * switches according to the stored shortcut action and refreshes. refreshTile derives everything
 * from current values: availability from the master flag or an explicit override, the icon from a
 * shared cache keyed by resolution name, the subtitle from the shortcut action, and active or
 * inactive from the refresh-rate setting of whichever screen is in use. Listening starts and tile
 * additions refresh on the service's own scope, which onDestroy cancels.
 */
package com.brabetra.gmh.ui.qstiles

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Process
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.quicksettings.InjectedTileService
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelLazy
import app.battery.FoldStateMonitor
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import dagger.hilt.android.AndroidEntryPoint
import app.battery2.DisplayInfo
import device.PermissionChecker
import app.doze.DisplaySettingsObserver
import app.util2.getResolutionName
import extensions.loadBitmap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import listeners.AdbSetupAction
import listeners.DismissAction
import app.prefs.ProfileController
import app.prefs.QuickSettingsShortcutAction
import app.prefs.ResolutionSwitchPrefs
import typeface.getAppTypeface
import m6.NumberUtils
import util.adbGrantCommand
import ext.setTileDetails as setTileContent
import ext.setTileState
import app.memory.ResolutionSwitcher
import kotlin.coroutines.CoroutineContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.startup.AppComponent2

@AndroidEntryPoint
class QSTileResSw : InjectedTileService(1), CoroutineScope {

    lateinit var viewModelLazy: Lazy<*>
    @Inject
    lateinit var resoSwitchPrefsRepo: ProfileController
    @Inject
    lateinit var settingsRepo: ResolutionSwitcher
    @Inject
    lateinit var displayInfo: DisplayInfo

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default

    override fun onClick() {
        super.onClick()

        if (applicationContext.checkPermission(Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED || !PermissionChecker.isAccessGranted(applicationContext)) {
            val lName = NumberUtils.localizedContext(this@QSTileResSw)
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AppTheme))
            builder.setCancelable(false)
            builder.setTitle(lName.getString(R.string.perm_reqd))
            builder.setMessage(lName.getString(R.string.requires_ws_perm_h, adbGrantCommand(this@QSTileResSw)))
            builder.setPositiveButton(lName.getString(R.string.adb_setup), AdbSetupAction(2, this@QSTileResSw))
            builder.setNegativeButton(lName.getString(R.string.dismiss), DismissAction(2))
            val dialog = builder.create()
            showDialog(dialog)
            return
        }

        // The switch runs on the app scope rather than under this service's job, so onDestroy does
        // not cancel it.
        GmhApp.appScope.launch {
            val switchPrefs = resoSwitchPrefsRepo.profileFlow.first() as ResolutionSwitchPrefs
            // With the master flag off, the click does nothing after the permission checks.
            if (switchPrefs.isMasterOn) {
                settingsRepo.switchResolution(switchPrefs.quickSettingsShortcutAction)
                refreshTile(null)
            }
        }
    }

    /**
     * A non-null showQsTile overrides the master flag: false makes the tile unavailable even when
     * the flag is on, and true shows it even when the flag is off. Null falls back to the flag,
     * which is what every caller here passes.
     */
    suspend fun refreshTile(showQsTile: Boolean?) {
        val switchPrefs = resoSwitchPrefsRepo.profileFlow.first() as ResolutionSwitchPrefs
        val unavailable = !(showQsTile ?: switchPrefs.isMasterOn)
        if (unavailable) {
            setTileState(this@QSTileResSw, Tile.STATE_UNAVAILABLE)
            return
        }
        val topStr = displayInfo.getScreenSize().getResolutionName()
        // On a cache miss a new icon is drawn, and generateIcon stores it in the cache itself.
        val icon = iconCache[topStr] ?: run {
            generateIcon(applicationContext, topStr)
        }
        val tSub: String
        // SHOW_CHOICES gets one subtitle; every other action gets the immediate-switch one.
        when (switchPrefs.quickSettingsShortcutAction) {
            QuickSettingsShortcutAction.SHOW_CHOICES -> {
                tSub = getString(R.string.sh_ch)
            }
            else -> {
                tSub = getString(R.string.sw_im)
            }
        }

        val lName = NumberUtils.localizedContext(this@QSTileResSw)
        val title = lName.getString(R.string.reso_switcher)

        // The current value is read once rather than collected, so a later change shows only at
        // the next refresh.
        DisplaySettingsObserver.refreshRateFlow.value.let {
            // The cover screen's setting applies while folded
            val st = if (FoldStateMonitor.foldedStateFlow.value) it.coverScreen else it.mainScreen
            // A setting of 0 marks the tile inactive, and any other value marks it active.
            if (st == 0) {
                setTileContent(this@QSTileResSw, Tile.STATE_INACTIVE, icon, title, tSub)
            } else {
                setTileContent(this@QSTileResSw, Tile.STATE_ACTIVE, icon, title, tSub)
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onStartListening() {
        super.onStartListening()
        // Unlike QSTileProtect, no collector is kept here; each listening start does one refresh.
        launch {
            refreshTile(null)
        }
    }

    override fun onTileAdded() {
        super.onTileAdded()
        launch {
            refreshTile(null)
        }
    }

    companion object {
        /**
         * The cache is shared by all instances and never cleared here, so an icon drawn for a
         * resolution name is reused for the rest of the process.
         */
        @JvmField
        val iconCache = HashMap<String, Icon>()

        /**
         * The geometry derives from a size of 260: text size is 0.3 × 260 = 78 px, the baseline
         * sits at 0.6 × 260 = 156 px, and the text is centred horizontally at x = 130.
         */
        fun generateIcon(context: Context, topStr: String): Icon {
            val size = 260f
            val txtY = 0.6f * size
            val textPaint = Paint()
            textPaint.color = Color.WHITE
            textPaint.isAntiAlias = true
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = getAppTypeface()
            textPaint.textSize = 0.3f * size
            val qsIconOv = loadBitmap(context, R.drawable.ic_gmh_reso_switch_qs)
            val bitmap = Bitmap.createBitmap(260, 260, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                // Clears the new bitmap to fully transparent before anything is drawn.
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                // The overlay is scaled from its full bounds into the rectangle from (1, 1) to
                // (259, 260), and the text is then drawn over it.
                drawBitmap(qsIconOv,
                    Rect(0, 0, qsIconOv.width, qsIconOv.height),
                    Rect(1, 1, 259, 260),
                    null)
                drawText(topStr, (size / 2f), txtY, textPaint)
            }
            return Icon.createWithBitmap(bitmap).apply {
                iconCache[topStr] = this
            }
        }
    }

}
