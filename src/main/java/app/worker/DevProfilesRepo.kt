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

    /** The open-source licences page, as HTML. */
    val html: String by lazy(LazyThreadSafetyMode.NONE) {
        LIBRARIES.joinToString("", "<html><body>", "</body></html>") { (name, url, licence) ->
            "<h4>$name</h4><p><a href=\"$url\">$url</a><br>$licence</p>"
        }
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

    private companion object {
        private const val APACHE_2 = "Apache License 2.0"
        val LIBRARIES = listOf(
            Triple("AndroidX", "https://developer.android.com/jetpack/androidx", APACHE_2),
            Triple("Material Components for Android", "https://github.com/material-components/material-components-android", APACHE_2),
            Triple("Kotlin", "https://github.com/JetBrains/kotlin", APACHE_2),
            Triple("kotlinx.coroutines", "https://github.com/Kotlin/kotlinx.coroutines", APACHE_2),
            Triple("Dagger / Hilt", "https://github.com/google/dagger", APACHE_2),
            Triple("Gson", "https://github.com/google/gson", APACHE_2),
            Triple("Glide", "https://github.com/bumptech/glide", "BSD, part MIT and Apache License 2.0"),
            Triple("Lottie for Android", "https://github.com/airbnb/lottie-android", APACHE_2),
            Triple("Protocol Buffers", "https://github.com/protocolbuffers/protobuf", "BSD 3-Clause License"),
            Triple("Shizuku API", "https://github.com/RikkaApps/Shizuku-API", ""),
            Triple("OneUI Design", "https://github.com/OneUIProject/oneui-design", "")
        )
    }
}
