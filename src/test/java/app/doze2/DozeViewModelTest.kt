package app.doze2

import com.brabetra.gmh.ui.dozemod.FakeRootShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

/** Parsing of the "Idling history" section of dumpsys deviceidle into the history rows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class DozeViewModelTest {
    @Before
    fun reset() = FakeRootShell.reset()

    private fun load(history: String): List<DozeListItemUiModel> {
        FakeRootShell.outputs["dumpsys deviceidle | grep -A 200 'Idling history:'"] = history
        val viewModel = DozeViewModel()
        runBlocking { viewModel.loadMoreData() }
        return viewModel.dozeHistory.value
    }

    @Test
    fun onlyMatchingLinesOfTheSectionBecomeRowsNewestFirstEachEndingWhereTheNextBegins() {
        val rows = load("""
            |Other stats:
            |  normal: -1s
            |  Idling history:
            |    light-idle: -1h2m3s4ms (screen-off)
            |    not an entry
            |    deep-idle: -30m
            |    normal: -5s
            |  Whitelist system apps:
            |    deep-idle: -2s
        """.trimMargin()).filterIsInstance<DozeItem>()

        assertEquals(listOf("normal", "deep-idle", "light-idle"), rows.map { it.mode })
        assertEquals(listOf(null, null, "screen-off"), rows.map { it.reason })
        assertEquals("Now", rows[0].formattedTimeTo)
        assertEquals(rows[0].formattedTimeFrom, rows[1].formattedTimeTo)
        assertEquals(rows[1].formattedTimeFrom, rows[2].formattedTimeTo)
    }

    @Test
    fun eachNewDateGetsASeparatorAndTodayIsNamedSo() {
        val rows = load("""
            |Idling history:
            |  deep-idle: -50h
            |  normal: -1s
        """.trimMargin())

        val twoDaysAgo = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(System.currentTimeMillis() - 50L * 3_600_000)
        assertEquals(listOf("Today", "normal", twoDaysAgo, "deep-idle"),
            rows.map { if (it is SeparatorItem) it.indexText else (it as DozeItem).mode })
    }
}
