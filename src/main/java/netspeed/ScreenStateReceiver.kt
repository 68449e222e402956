package netspeed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brabetra.gmh.application.service.netspeed.NetSpeedService

/**
 * Screen on/off receiver of the net-speed service: screen off pauses the traffic sampling; when the
 * screen comes on the service is started again, which resumes its updates unless net speed was
 * switched off meanwhile.
 */
class ScreenStateReceiver(private val service: NetSpeedService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> service.startService(Intent(service, NetSpeedService::class.java))
            Intent.ACTION_SCREEN_OFF -> service.pauseUpdates()
        }
    }
}
