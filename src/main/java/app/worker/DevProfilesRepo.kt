package app.worker

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.prefs.DevProfile
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.layout.ToolbarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Screen helper built lazily by an activity: for the resolution switcher it reads the display's
 * resolutions and shows them under the toolbar title, and builds the CQHD+ confirmation dialog;
 * for the licences screen it holds the open-source licences page.
 */
class DevProfilesRepo private constructor(
    private val context: Context,
    private val toolbarLayout: ToolbarLayout?
) {
    constructor(toolbarLayout: ToolbarLayout) : this(toolbarLayout.context, toolbarLayout)

    constructor(context: Context) : this(context, null)

    /** The open-source licences page, as HTML: the raw resource open_source_licenses.html. */
    val html: String by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.openRawResource(R.raw.open_source_licenses).bufferedReader().use { it.readText() }
    }

    /** A fresh confirmation dialog for switching to a resolution that needs it; callers add the buttons. */
    val value: AlertDialog.Builder
        get() = AlertDialog.Builder(context)
            .setTitle(R.string.change_reso)
            .setMessage(R.string.reso_sw_compat)

    /** Reads the display's supported resolutions and lists them, height x width, as the toolbar subtitle. */
    suspend fun detectAndShowDevProfiles() {
        val profile = withContext(Dispatchers.Default) { DevProfile.of(context) }
        val layout = toolbarLayout ?: return
        if (profile.resolutions.isEmpty()) return
        layout.setSubtitle(profile.resolutions.joinToString("  \u2022  ") { "${it.height}x${it.width}" })
    }
}
