/*
 * Quick Settings tile for the Hz monitor, whose state mirrors CustomProfilesRepo.playbackState.
 * Clicks are routed by that playback state and by whether GmhService is running. Work with the
 * monitor runs in hzMntrTileCoroutine on this service's own coroutine scope, which onDestroy
 * cancels. When the service is down, Pro users are sent to HzMntrActivity instead.
 */
package com.brabetra.gmh.ui.qstiles

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.setTileState
import ext.startActivityAndCollapseCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import monitor.CustomProfilesRepo
import app.battery.PlaybackState
import app.startup.AppComponent2
import sync.AutoSyncBinding
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class QSTileHzMntr: TileService(), CoroutineScope {

    @Inject
    lateinit var settings: AutoSyncBinding

    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed tile coroutine from cancelling the others, and the work runs
     * on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default

    private fun updateTileState() {
        // Tile state follows the position of the current playback state
        when (CustomProfilesRepo.playbackState.ordinal) {
            // Ordinals 0 and 1 show the tile active, 2 inactive and 3 unavailable; any further
            // enum constant throws.
            0, 1 -> setTileState(this, Tile.STATE_ACTIVE)
            2 -> setTileState(this, Tile.STATE_INACTIVE)
            3 -> setTileState(this, Tile.STATE_UNAVAILABLE)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Hilt generates no injector here: the repository comes from the app's component, as the monitor's does.
        settings = ((application as GmhApp).generatedComponent() as AppComponent2).createLogger()
    }

    override fun onStartListening() {
        super.onStartListening()
        updateTileState()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        updateTileState()
    }


    override fun onDestroy() {
        // Cancelling the job ends any tile coroutine still running when the service goes away.
        job.cancel()
        super.onDestroy()
    }

    override fun onClick() {
        super.onClick()

        // Clicks on an unavailable tile are ignored.
        if( qsTile.state != Tile.STATE_UNAVAILABLE) {
            // Any playback state other than STOPPED asks the coroutine to show the monitor
            // notification.
            if(CustomProfilesRepo.playbackState != PlaybackState.STOPPED){
                launch {  hzMntrTileCoroutine(this@QSTileHzMntr, HzMntrResult.SHOW_HZMNTR_NOTIFICATION)  }
            } else {
                if (GmhService.isRunning.value){
                    // If the monitor is stopped but the service is running, the coroutine is asked
                    // to turn the monitor on.
                    launch { hzMntrTileCoroutine(this@QSTileHzMntr, HzMntrResult.REQ_HZMNTR_ON) }
                } else {
                    // If the service is not running, the tile is refreshed, and only Pro users get
                    // HzMntrActivity, launched with the shade collapsed.
                    updateTileState()
                    if (!GmhService.isRunning.value && (application as GmhApp).isPro()) {
                        startActivityAndCollapseCompat(this, HzMntrActivity::class.java, 1)
                    }
                }
            }
        }
    }
}
