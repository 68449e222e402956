// Stand-in for the Tasker plug-in library's IntentServiceParallel (obfuscated here as plugin.AbstractConditionService): a service handling each Tasker intent off the main thread
package plugin

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.Executors

abstract class AbstractConditionService(private val name: String) : Service() {
    private val executor by lazy { Executors.newCachedThreadPool { Thread(it, name) } }

    abstract fun handleIntent(intent: Intent?)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        executor.execute {
            try {
                handleIntent(intent)
            } finally {
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }
}
