/*
 * Quick Settings tile that switches Android's developer options and ADB together, which needs
 * WRITE_SECURE_SETTINGS granted to the app. Tile state is read back from the global
 * DEVELOPMENT_SETTINGS_ENABLED value each time listening starts and after each toggle. Enabling
 * also adds the system's wireless-debugging tile, and disabling removes it.
 */
package com.brabetra.gmh.ui.qstiles

import android.Manifest
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings.Global
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.widget.Toast
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import ext.resourceContext
import settings.addQsTiles
import settings.removeQsTiles
import tile.activate
import tile.deactivate

@AndroidEntryPoint
class QSTileDevOp : TileService() {

    private fun syncTileState() {
        // Only the string "1" counts as enabled; a missing setting reads as null, so the tile
        // shows inactive.
        val isDevModeEnabled =
            Global.getString(applicationContext.contentResolver, Global.DEVELOPMENT_SETTINGS_ENABLED) == "1"
       if(isDevModeEnabled) qsTile.activate() else qsTile.deactivate()
        qsTile.updateTile()
    }

    override fun onClick() {
        super.onClick()
        val context = applicationContext
        // Checks the permission for this process's own pid and uid, and the settings writes below
        // run only when it is granted.
        val hasPermissions =
            context.checkPermission(
                Manifest.permission.WRITE_SECURE_SETTINGS,
                Process.myPid(),
                Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED
        if (hasPermissions) {
            val isDevModeEnabled =
                Global.getString(context.contentResolver, Global.DEVELOPMENT_SETTINGS_ENABLED) == "1"
            // The new value is the inverse of the current one, and developer settings and ADB are
            // written with the same value.
            val wantEnableDevMode = !isDevModeEnabled
            Global.putInt(contentResolver, Global.DEVELOPMENT_SETTINGS_ENABLED, if (wantEnableDevMode) 1 else 0)
            Global.putInt(contentResolver, Global.ADB_ENABLED, if (wantEnableDevMode) 1 else 0)

            // Branches on the old value: enabling adds the wireless-debugging tile, paired with 0,
            // and disabling removes it by the same spec string.
            if (!isDevModeEnabled) {
                addQsTiles(
                    applicationContext,
                    Pair(
                        "custom(com.android.settings/.development.qstile.DevelopmentTiles\$WirelessDebugging)",
                        0
                    )
                )
            } else {
                removeQsTiles(
                    applicationContext,
                    "custom(com.android.settings/.development.qstile.DevelopmentTiles\$WirelessDebugging)"
                )
            }
            // Re-reads the setting instead of reusing the value just written, then pushes it to
            // the tile.
            syncTileState()
        } else {
            // Without the permission the tile is marked unavailable and a toast asks for it;
            // resourceContext must not return null here.
            qsTile.state = Tile.STATE_UNAVAILABLE
            val resContext = resourceContext(this)!!
            resContext.run {
                Toast.makeText(this@QSTileDevOp, getString(R.string.perm_reqd), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStartListening() {
        super.onStartListening()
        syncTileState()
    }
}
