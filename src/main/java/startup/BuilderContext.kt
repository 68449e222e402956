package startup

import com.brabetra.gmh.application.GmhApp

/** The last start-up step: loads the display-profile source for the current fold state. */
class BuilderContext(private val app: GmhApp) {
    suspend fun build() {
        with(GmhApp.Companion) { app.syncLoaderState() }
    }
}
