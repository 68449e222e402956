package netspeed

import android.app.Application
import app.prefs.NetSpeedPrefs
import app.prefs.NetworkSpeedUnit
import app.prefs.StreamKind
import netspeed.NetSpeedServiceDelegate.Notifier
import netspeed.NetSpeedServiceDelegate.Sample
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the net-speed notification shows: the chosen stream in the chosen unit, three figures at most. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetSpeedServiceDelegateTest {
    private val notifier = Notifier(RuntimeEnvironment.getApplication())

    private fun shown(down: Long, up: Long, kind: StreamKind, unit: NetworkSpeedUnit) =
        notifier.shownSpeed(Sample(down, up), NetSpeedPrefs(true, true, kind, unit)).toList().joinToString(" ")

    @Test
    fun speedIsWrittenInBytesOrBitsPerSecondWithThreeFiguresAtMost() {
        assertEquals("999 B/s", shown(999, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BYTE_PER_SEC))
        assertEquals("1.0 KB/s", shown(1000, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BYTE_PER_SEC))
        assertEquals("50.0 KB/s", shown(51_200, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BYTE_PER_SEC))
        assertEquals("100 KB/s", shown(102_400, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BYTE_PER_SEC))
        assertEquals("2.5 MB/s", shown(2_621_440, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BYTE_PER_SEC))

        assertEquals("800 b/s", shown(100, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BIT_PER_SEC))
        assertEquals("800 Kb/s", shown(102_400, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BIT_PER_SEC))
        assertEquals("20.0 Mb/s", shown(2_621_440, 0, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BIT_PER_SEC))
    }

    @Test
    fun streamChoiceShowsTheDownloadTheUploadOrTheirSum() {
        assertEquals("2.0 KB/s", shown(2048, 1024, StreamKind.DOWNSTREAM, NetworkSpeedUnit.BYTE_PER_SEC))
        assertEquals("1.0 KB/s", shown(2048, 1024, StreamKind.UPSTREAM, NetworkSpeedUnit.BYTE_PER_SEC))
        assertEquals("3.0 KB/s", shown(2048, 1024, StreamKind.TOTAL_STREAM, NetworkSpeedUnit.BYTE_PER_SEC))
    }
}
