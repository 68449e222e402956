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
import android.net.TrafficStats
import android.os.SystemClock
import android.widget.RemoteViews
import app.prefs.AutoSensorsRepository
import app.prefs.NetSpeedPrefs
import app.prefs.NetworkSpeedUnit
import app.prefs.StreamKind
import com.brabetra.gmh.R
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The work of NetSpeedService: samples the device's traffic every 1.5 s and shows the speed in the
 * service's foreground notification (id 7 on the net-speed channel), as the net-speed settings
 * ([netSpeedRepo]) choose: upload, download or total, in bytes or bits per second.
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

    /** Binds the delegate to its service and puts the service in the foreground. */
    fun attach(service: Service, host: NetSpeedListenerHost) {
        serviceContext = service
        listenerHost = host
        // The service type comes from the manifest entry of the service.
        service.startForeground(NOTIFICATION_ID, notifier.build(Sample(0, 0), DEFAULT_PREFS))
    }

    fun startUpdates() {
        if (trafficMonitor.job.isActive) return
        trafficMonitor.job = launch { trafficMonitor.sample() }
    }

    fun stopUpdates() {
        trafficMonitor.job.cancel(null)
    }

    /** Shows every new sample with the current settings until the delegate's job ends. */
    suspend fun collectNetSpeed() {
        // Every start command launches this; one collector is enough.
        if (!collecting.compareAndSet(false, true)) return
        val prefsFlow = netSpeedRepo.netSpeedPrefsFlow
        combine(trafficMonitor.samples.filterNotNull(), prefsFlow) { sample, prefs -> sample to prefs }
            .collectLatest { (sample, prefs) ->
                if (serviceContext != null && prefs.visible) {
                    notifier.notificationManager.notify(NOTIFICATION_ID, notifier.build(sample, prefs))
                }
            }
    }

    /** Speeds of one sampling interval, in bytes per second. */
    data class Sample(val downBytesPerSecond: Long, val upBytesPerSecond: Long)

    class TrafficMonitor {
        var job: Job = Job().apply { cancel() }
        val samples = MutableStateFlow<Sample?>(null)

        suspend fun sample() {
            var lastRx = TrafficStats.getTotalRxBytes()
            var lastTx = TrafficStats.getTotalTxBytes()
            var lastTime = SystemClock.elapsedRealtime()
            while (kotlin.coroutines.coroutineContext.isActive) {
                delay(INTERVAL_MS)
                val rx = TrafficStats.getTotalRxBytes()
                val tx = TrafficStats.getTotalTxBytes()
                val now = SystemClock.elapsedRealtime()
                val elapsed = now - lastTime
                // Counters are unsupported (-1) on some devices; such a sample reads as zero.
                if (elapsed > 0) {
                    samples.value = Sample(
                        perSecond(rx - lastRx, elapsed),
                        perSecond(tx - lastTx, elapsed)
                    )
                }
                lastRx = rx
                lastTx = tx
                lastTime = now
            }
        }

        private fun perSecond(bytes: Long, elapsedMs: Long) = if (bytes <= 0) 0L else bytes * 1000 / elapsedMs
    }

    class Notifier(private val context: Context) {
        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java)

        fun build(sample: Sample, prefs: NetSpeedPrefs): Notification {
            val bits = prefs.speedMeasure == NetworkSpeedUnit.BIT_PER_SEC
            val down = format(sample.downBytesPerSecond, bits)
            val up = format(sample.upBytesPerSecond, bits)
            val total = format(sample.downBytesPerSecond + sample.upBytesPerSecond, bits)
            val shown = shownSpeed(sample, prefs)
            val views = RemoteViews(context.packageName, R.layout.layout_ns_notif).apply {
                setTextViewText(R.id.notificationTextDl, context.getString(R.string.notif_sp, down.first, down.second))
                setTextViewText(R.id.notificationTextUl, context.getString(R.string.notif_sp, up.first, up.second))
                setTextViewText(R.id.notificationTextTot, context.getString(R.string.notif_sp, total.first, total.second))
            }
            return Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(textIcon(shown.first, shown.second))
                .setCustomContentView(views)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .build()
        }

        /** Value and unit of the status-bar icon: the chosen stream (upload, download or both) in the chosen unit. */
        fun shownSpeed(sample: Sample, prefs: NetSpeedPrefs): Pair<String, String> {
            val bits = prefs.speedMeasure == NetworkSpeedUnit.BIT_PER_SEC
            return when (prefs.speedScope) {
                StreamKind.UPSTREAM -> format(sample.upBytesPerSecond, bits)
                StreamKind.DOWNSTREAM -> format(sample.downBytesPerSecond, bits)
                StreamKind.TOTAL_STREAM -> format(sample.downBytesPerSecond + sample.upBytesPerSecond, bits)
            }
        }

        /** The speed drawn as two lines of text, the status-bar icon of the notification. */
        private fun textIcon(value: String, unit: String): Icon {
            val size = 96
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }
            paint.textSize = size * 0.52f
            canvas.drawText(value, size / 2f, size * 0.5f, paint)
            paint.textSize = size * 0.36f
            canvas.drawText(unit, size / 2f, size * 0.92f, paint)
            return Icon.createWithBitmap(bitmap)
        }

        /** Value and unit, e.g. "1.2" and "MB/s"; three significant figures at most. */
        private fun format(bytesPerSecond: Long, bits: Boolean): Pair<String, String> {
            var value = if (bits) bytesPerSecond * 8.0 else bytesPerSecond.toDouble()
            val units = if (bits) BIT_UNITS else BYTE_UNITS
            var index = 0
            while (value >= 1000 && index < units.size - 1) {
                value /= 1024
                index++
            }
            val text = if (value >= 100 || index == 0) String.format(Locale.ENGLISH, "%.0f", value)
            else String.format(Locale.ENGLISH, "%.1f", value)
            return text to units[index]
        }
    }

    private companion object {
        const val NOTIFICATION_ID = 7
        const val CHANNEL_ID = "NSI"
        const val INTERVAL_MS = 1500L
        val BYTE_UNITS = arrayOf("B/s", "KB/s", "MB/s", "GB/s")
        val BIT_UNITS = arrayOf("b/s", "Kb/s", "Mb/s", "Gb/s")
        val DEFAULT_PREFS = NetSpeedPrefs(true, true, StreamKind.TOTAL_STREAM, NetworkSpeedUnit.BYTE_PER_SEC)
    }
}
