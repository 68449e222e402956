/*
 * Quick Settings tile that switches HzMonitor on and off and shows it as active while the monitor
 * is not disabled. A tap first checks three conditions together; only if all hold does it show a
 * permission dialog instead of toggling. The tile state is refreshed when the tile is added and
 * each time it starts listening.
 */
package com.brabetra.gmh.tiles

import permission.PermissionHelper

import android.app.AlertDialog
import android.content.Intent
import android.os.IBinder
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

import hzmon.HzMonitor

import com.brabetra.gmh.GalaxyMaxHzAccess
import com.brabetra.gmh.R
import com.brabetra.gmh.sharedprefs.UtilsPrefsGmhSt

import dialog.AllowClickListener
import dialog.DialogDismissListener

class QSTileHzMon : TileService() {

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onStartListening() {
        super.onStartListening()
        updateTileState()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        updateTileState()
    }



    override fun onClick() {
        super.onClick()
            // All three must hold: no access instance, permission not granted, and the prefs
            // report the AOT permission as needed.
            if (GalaxyMaxHzAccess.gmhAccessInstance == null
                && !PermissionHelper.getInstance(applicationContext).isPermissionGranted()
                && UtilsPrefsGmhSt.getInstance(applicationContext).needsAotPermission()){
                val context = applicationContext
                val appContext = context.applicationContext

                val dialog = AlertDialog.Builder(context).apply {
                    // The dialog cannot be cancelled, so it closes only through Allow or Dismiss.
                    setCancelable(false)
                    setTitle(appContext.getString(R.string.allow_aot))
                    setMessage(appContext.getString(R.string.aot_perm_inf))
                    setPositiveButton(appContext.getString(R.string.allow), AllowClickListener(appContext))
                    setNeutralButton(context.getString(R.string.dismiss), DialogDismissListener(appContext, 1))
                }.create()
                showDialog(dialog)
            }else {
                // Passing the disabled flag as the new enabled value flips the state, so true
                // becomes enabled and false becomes disabled. The tile is not redrawn here.
                val disabled = HzMonitor.getInstance(applicationContext).isDisabled()
                HzMonitor.getInstance(applicationContext).setEnabled(disabled, null, null)
        }
    }

    fun updateTileState() {
        qsTile.state = if (HzMonitor.getInstance(applicationContext).isDisabled()) Tile.STATE_INACTIVE else Tile.STATE_ACTIVE
        qsTile.updateTile() //obligatory
    }
}
