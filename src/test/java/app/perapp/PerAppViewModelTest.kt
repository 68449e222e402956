package app.perapp

import app.model.resolution.DisplayModeState
import app.model.resolution.RefreshRateSpec
import app.prefs.DisplayInfoKey
import app.prefs.ResetMode
import com.brabetra.gmh.ui.perapp.PerAppActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The per-app list's rules: search and filter (PerAppViewModel.filterApps), then its two sort orders. */
@RunWith(RobolectricTestRunner::class)
class PerAppViewModelTest {
    private lateinit var viewModel: PerAppViewModel

    private val adp = RefreshRateSpec(1, 60f, 120f, 0f, 0f)
    private val adpNarrow = RefreshRateSpec(1, 90f, 120f, 0f, 0f)
    private val fixed90 = RefreshRateSpec(2, 90f, 90f, 0f, 0f)
    private val apps = listOf(
        row("com.google.camera", "Camera", adp),
        row("org.sample.browser", "browser", null),
        row("com.example.maps", "Maps", fixed90),
        row("com.example.notes", "Notes", adpNarrow),
        row("com.android.settings", "Settings", null, system = true),
        row("com.example.service", "Service", null, launcher = false),
        row("com.android.systemui", "System UI", null, system = true),
        row("com.example.nolabel", "com.example.nolabel", null),
    )

    @Before
    fun start() {
        viewModel = Robolectric.buildActivity(PerAppActivity::class.java).setup().get().viewModel
    }

    @Test
    fun searchAndFilterKeepOnlyTheMatchingRows() {
        // Every token must match the label or the package; System UI and rows labelled with their package never show.
        assertEquals(listOf("Camera"), labels(filter(query = "cam goo")))
        assertEquals(listOf("browser", "Camera", "Maps", "Notes", "Settings"), labels(filter()))
        assertEquals(listOf("browser", "Camera", "Maps", "Notes", "Service", "Settings"), labels(filter(showHidden = true)))
        assertEquals(listOf("browser", "Camera", "Maps", "Notes"), labels(filter(hideSystem = true)))
        assertEquals(listOf("browser", "Camera", "Maps", "Notes", "Service"), labels(filter(hideSystem = true, showHidden = true)))
        assertEquals(listOf("Camera", "Maps", "Notes"), labels(filter(group = ResetMode.CUSTOM)))
        assertEquals(listOf("browser", "Settings"), labels(filter(group = ResetMode.DEFAULT)))
    }

    @Test
    fun sortByNameIgnoresCaseAndByRateOrdersTheProfilesFirst() {
        assertEquals(listOf("browser", "Camera", "Maps", "Notes", "Settings"), labels(filter(order = DisplayInfoKey.NAME)))
        // Profiles first (non-ADP, then ADP with the higher max, then the lower min), then the rest by name.
        assertEquals(listOf("Maps", "Camera", "Notes", "browser", "Settings"), labels(filter(order = DisplayInfoKey.REFRESH_RATE)))
    }

    private fun filter(
        query: String = "",
        group: ResetMode = ResetMode.ALL,
        order: DisplayInfoKey = DisplayInfoKey.NAME,
        hideSystem: Boolean = false,
        showHidden: Boolean = false,
    ) = PerAppViewModel.filterApps(viewModel, apps, hideSystem, showHidden, group, order, query)

    private fun labels(rows: List<DisplayModeState>) = rows.map { it.subtitle }

    private fun row(pkg: String, label: String, spec: RefreshRateSpec?, system: Boolean = false, launcher: Boolean = true) =
        DisplayModeState(pkg, label, spec, 0, system, launcher, null)
}
