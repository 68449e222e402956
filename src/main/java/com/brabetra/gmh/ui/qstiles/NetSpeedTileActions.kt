package com.brabetra.gmh.ui.qstiles

import netspeed.netSpeedPrefsFlow
import app.prefs.NetworkSpeedUnit
import app.prefs.StreamKind
import app.prefs.AutoSensorsRepository
import app.prefs.NetSpeedPrefs
import app.prefs.PrefsEdit
import app.prefs.ServiceKeys
import app.quicksettings.disableNetSpeedTile
import app.quicksettings.enableNetSpeedTile
import app.quicksettings.refreshNetSpeedTileState
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What the net-speed tile was asked to do. */
enum class NetSpeedTileAction { ON_STARTLISTENING, ON_CLICK, OFF_CLICK }

/** Start listening mirrors the stored state; a click on the active tile turns the speed display off, OFF_CLICK on. */
suspend fun netSpeedTileCoroutine(tile: QSTileNetSpeed, action: NetSpeedTileAction) {
    when (action) {
        NetSpeedTileAction.ON_STARTLISTENING -> refreshNetSpeedTileState(tile)
        NetSpeedTileAction.ON_CLICK -> disableNetSpeedTile(tile)
        NetSpeedTileAction.OFF_CLICK -> enableNetSpeedTile(tile)
    }
}

/** The net-speed settings as the tile uses them. */
class NetSpeedTileRepo(private val repo: AutoSensorsRepository) {

    @Suppress("UNCHECKED_CAST")
    val settingsFlow: Flow<NetSpeedPrefs> = repo.netSpeedPrefsFlow

    /** Stores the on/off state; without pro nothing is written. */
    suspend fun saveState(isOn: Boolean) {
        if (!(repo.context as GmhApp).isPro()) return
        PrefsEdit.edit(repo.dataStore) { it[ServiceKeys.kisKey] = isOn }
    }

    private companion object {
        val DEFAULT_PREFS = NetSpeedPrefs(true, true, StreamKind.TOTAL_STREAM, NetworkSpeedUnit.BYTE_PER_SEC)
    }
}

val QSTileNetSpeed.netSpeedRepo: NetSpeedTileRepo get() = NetSpeedTileRepo(settings)
