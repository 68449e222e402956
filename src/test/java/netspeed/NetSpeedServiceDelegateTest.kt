package netspeed

import android.app.Application
import android.graphics.drawable.Icon
import app.netspeed.NetSpeedTask
import app.speed.NSMode
import app.speed.SpeedProvider
import app.speed.SpeedSink
import app.speed.SpeedState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTrafficStats

/** What the net-speed notification's icon shows: the chosen stream in the chosen unit, three figures at most. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetSpeedServiceDelegateTest {

    @After
    fun restore() = ShadowTrafficStats.restoreDefaults()

    private fun shown(bytes: Long, bits: Boolean) = SpeedProvider(bits).compute(1000, bytes).let { "${it.speed} ${it.unit}" }

    @Test
    fun speedIsWrittenInBytesOrBitsPerSecondWithThreeFiguresAtMost() {
        assertEquals("999 B/s", shown(999, false))
        assertEquals("1.0 KB/s", shown(1000, false))
        assertEquals("50.0 KB/s", shown(51_200, false))
        assertEquals("100 KB/s", shown(102_400, false))
        assertEquals("2.5 MB/s", shown(2_621_440, false))

        assertEquals("800 b/s", shown(100, true))
        assertEquals("800 Kb/s", shown(102_400, true))
        assertEquals("20.0 Mb/s", shown(2_621_440, true))
    }

    /** The icon of the loop's first sample, 200 MiB down and 100 MiB up over the last 100 s. */
    private fun firstIcon(mode: NSMode): String = runBlocking {
        ShadowTrafficStats.setTotalRxBytes(209_715_200)
        ShadowTrafficStats.setTotalTxBytes(104_857_600)
        var icon: String? = null
        val state = SpeedState(RuntimeEnvironment.getApplication(), mode, SpeedProvider(false),
            { speed, unit -> icon = "$speed $unit"; Icon.createWithData(ByteArray(0), 0, 0) }, SpeedSink { _, _ -> })
        state.lastTime = System.currentTimeMillis() - 100_000
        val loop = launch(Dispatchers.Default) { NetSpeedTask().runSpeedLoop(this, state) }
        while (icon == null) delay(10)
        loop.cancel()
        icon!!
    }

    @Test
    fun streamChoiceShowsTheDownloadTheUploadOrTheirSum() {
        assertEquals("2.0 MB/s", firstIcon(NSMode.DOWNLOAD))
        assertEquals("1.0 MB/s", firstIcon(NSMode.UPLOAD))
        assertEquals("3.0 MB/s", firstIcon(NSMode.TOTAL))
    }
}
