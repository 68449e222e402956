package netspeed

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import app.netspeed.NetSpeedTask
import app.prefs.AutoSensorsRepository
import app.prefs.NetSpeedPrefs
import app.prefs.NetworkSpeedUnit
import app.prefs.StreamKind
import app.speed.NSMode
import app.speed.SpeedIcons
import app.speed.SpeedProvider
import app.speed.SpeedSink
import app.speed.SpeedState
import com.brabetra.gmh.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * NetSpeedService's part: runs NetSpeedTask.runSpeedLoop, which samples the device's traffic every
 * 1.5 s and shows the speed in the service's foreground notification (id 7 on the net-speed
 * channel), as the net-speed settings ([netSpeedRepo]) choose: upload, download or total, in bytes
 * or bits per second.
 */
class NetSpeedServiceDelegate(
    private val appContext: Context,
    private val netSpeedRepo: AutoSensorsRepository
) : CoroutineScope {

    val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default

    val notifier = Notifier(appContext)
    val trafficMonitor = TrafficMonitor()

    var serviceContext: Service? = null
    var listenerHost: NetSpeedListenerHost? = null
    private val collecting = AtomicBoolean(false)

    /** The latest settings, which a new sampling run starts with. */
    @Volatile
    private var prefs = DEFAULT_PREFS

    /** Binds the delegate to its service and puts the service in the foreground. */
    fun attach(service: Service, host: NetSpeedListenerHost) {
        serviceContext = service
        listenerHost = host
        // The service type comes from the manifest entry of the service.
        service.startForeground(NOTIFICATION_ID, notifier.build(Icon.createWithResource(appContext, R.drawable.ic_gmh_notif_netspeed_12),
            RemoteViews(appContext.packageName, R.layout.layout_ns_notif)))
    }

    /** Starts a sampling run; its first pass shows zero, as it has no earlier counters. */
    fun startUpdates() {
        if (trafficMonitor.job.isActive) return
        val state = SpeedState(appContext, NSMode.TOTAL, SpeedProvider(false), notifier, null).apply { follow(prefs) }
        trafficMonitor.state = state
        trafficMonitor.job = launch { NetSpeedTask().runSpeedLoop(this, state) }
    }

    fun stopUpdates() {
        trafficMonitor.job.cancel(null)
    }

    /** Keeps the running loop on the current settings until the delegate's job ends. */
    suspend fun collectNetSpeed() {
        // Every start command launches this; one collector is enough.
        if (!collecting.compareAndSet(false, true)) return
        netSpeedRepo.netSpeedPrefsFlow.collect {
            prefs = it
            trafficMonitor.state?.follow(it)
        }
    }

    private fun SpeedState.follow(prefs: NetSpeedPrefs) {
        mode = when (prefs.speedScope) {
            StreamKind.UPSTREAM -> NSMode.UPLOAD
            StreamKind.DOWNSTREAM -> NSMode.DOWNLOAD
            StreamKind.TOTAL_STREAM -> NSMode.TOTAL
        }
        provider = SpeedProvider(prefs.speedMeasure == NetworkSpeedUnit.BIT_PER_SEC)
        sink = if (prefs.visible) notifier else null
    }

    /** The sampling run and the state it works on. */
    class TrafficMonitor {
        var job: Job = Job().apply { cancel() }
        var state: SpeedState? = null
    }

    /** Draws the speed icon and posts notification 7. */
    class Notifier(private val context: Context) : SpeedIcons, SpeedSink {
        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java)

        fun build(icon: Icon, views: RemoteViews): Notification =
            Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setCustomContentView(views)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .build()

        override fun update(icon: Icon, remoteViews: RemoteViews) =
            notificationManager.notify(NOTIFICATION_ID, build(icon, remoteViews))

        /** The speed drawn as two lines of text. */
        override fun createIcon(speed: String, unit: String): Icon {
            val size = 96
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }
            paint.textSize = size * 0.52f
            canvas.drawText(speed, size / 2f, size * 0.5f, paint)
            paint.textSize = size * 0.36f
            canvas.drawText(unit, size / 2f, size * 0.92f, paint)
            return Icon.createWithBitmap(bitmap)
        }
    }

    private companion object {
        const val NOTIFICATION_ID = 7
        const val CHANNEL_ID = "NSI"
        val DEFAULT_PREFS = NetSpeedPrefs(true, true, StreamKind.TOTAL_STREAM, NetworkSpeedUnit.BYTE_PER_SEC)
    }
}
