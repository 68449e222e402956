package app.state

import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.StateFlow

/** App-wide flows shared by the settings combinations. */
object AppFlows {
    /** Whether the app is enabled (GmhApp's enabled state). */
    val baseFlow: StateFlow<Boolean> get() = GmhApp.enabledFlow
}
