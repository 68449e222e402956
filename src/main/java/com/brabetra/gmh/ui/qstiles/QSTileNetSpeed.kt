/*
 * Quick Settings tile for the network-speed indicator, available only to Pro users. Starting to
 * listen or being added sends ON_STARTLISTENING to netSpeedTileCoroutine. A click on an active
 * tile sends ON_CLICK, while a click on an inactive tile first goes through a lazily built
 * AppStateHolder. Coroutines run in this service's own scope and are cancelled in onDestroy.
 */
package com.brabetra.gmh.ui.qstiles

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.brabetra.gmh.application.GmhApp
import dagger.hilt.android.AndroidEntryPoint
import ext.setTileState
import app.worker.AppStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.prefs.AutoSensorsRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class QSTileNetSpeed: TileService(), CoroutineScope{

    @Inject
    lateinit var settings: AutoSensorsRepository
    private lateinit var netMonitor: AppStateHolder

    private val job = SupervisorJob()
   /**
    * SupervisorJob keeps one failed coroutine from cancelling the others, and all work runs on
    * Dispatchers.Default.
    */
   override val coroutineContext: CoroutineContext = job + Dispatchers.Default


    /** Hilt's generated injector does not exist here: the app's repository is handed on at creation. */
    override fun onCreate() {
        super.onCreate()
        settings = (application as GmhApp).settingsRepo
    }

    override fun onStartListening() {
        super.onStartListening()
        refreshTile()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        refreshTile()
    }

    private fun refreshTile(){
        val context = applicationContext as GmhApp
        // Non-Pro users see the tile as unavailable, and no coroutine is started.
        if(!context.isPro()){
            setTileState(this, Tile.STATE_UNAVAILABLE)
            return
        }
        launch { netSpeedTileCoroutine(this@QSTileNetSpeed, NetSpeedTileAction.ON_STARTLISTENING) }

    }


    override fun onClick() {
        super.onClick()
        // On an active tile the click goes to the coroutine, and the notification check below is
        // skipped.
        if (qsTile.state == Tile.STATE_ACTIVE){
            launch { netSpeedTileCoroutine(this@QSTileNetSpeed, NetSpeedTileAction.ON_CLICK) }
            return
        }

        // Built on the first click of an inactive tile and reused for the life of this service
        // instance.
        if (!::netMonitor.isInitialized) netMonitor = AppStateHolder(applicationContext)

        // When areNotificationsAllowed() returns false, the notification settings are opened.
        // OFF_CLICK runs only when it returns true.
        if (!netMonitor.areNotificationsAllowed()) {
            netMonitor.openNotificationSettings()

        } else {
            launch { netSpeedTileCoroutine(this@QSTileNetSpeed, NetSpeedTileAction.OFF_CLICK) }
        }
    }

    override fun onDestroy() {
        // Cancels any tile coroutine still running when the service is destroyed.
        job.cancel()
        super.onDestroy()
    }
}
