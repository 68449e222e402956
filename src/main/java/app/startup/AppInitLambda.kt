/*
 * Holds startup suspend bodies for the application: a profile load shown with the loading
 * indicator, a delayed request for five quick settings tiles to refresh, and a delayed profile
 * sync. The load and the sync run their work on the IO dispatcher through withContext, and the
 * fixed delays spread the tile and sync work after the coroutine starts.
 */
package app.startup

import android.content.ComponentName
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import com.brabetra.gmh.ui.qstiles.QSTileResSw
import app.prefs.ProfileSyncWorker
import indicator.LoadingIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import profiles.ProfileLoadTask
import android.service.quicksettings.TileService as QsTileHelper

@Suppress("unused")
internal object AppInitLambda{

    suspend fun loadComponentSettings(app: GmhApp){
        // The indicator is cleared only after the load returns; if the load throws, the clearing
        // call is not reached.
        LoadingIndicator.setLoading(true)
        withContext(Dispatchers.IO, ProfileLoadTask(app.componentSettings, null, null, 4))
        LoadingIndicator.setLoading(false)
    }

    suspend fun rebindQsTiles(app: GmhApp){
        // Waits 5000 ms before the tile requests.
        delay(5000)
        val context = app.applicationContext
        // Each call asks the system to bind that tile service and start listening, so the tile can
        // refresh its shown state.
        QsTileHelper.requestListeningState(context.applicationContext, ComponentName(context.applicationContext, QSTileResSw::class.java))
        QsTileHelper.requestListeningState(context.applicationContext, ComponentName(context.applicationContext, QSTileProtect::class.java))
        QsTileHelper.requestListeningState(context.applicationContext, ComponentName(context.applicationContext, QSTileMinMaxHz::class.java))
        QsTileHelper.requestListeningState(context.applicationContext, ComponentName(context.applicationContext, QSTileNetSpeed::class.java))
        QsTileHelper.requestListeningState(context.applicationContext, ComponentName(context.applicationContext, QSTileHzMntr::class.java))
    }

    suspend fun syncUrls(app: GmhApp){
        // Waits 2000 ms, then runs the worker on the IO dispatcher with the license store and a
        // false flag.
        delay(2000)
        withContext(Dispatchers.IO, ProfileSyncWorker(app.licenseStore, false, null))
    }
}
