package startup

import com.brabetra.gmh.application.GmhApp

/** The last start-up steps: starts the display-settings observer, loads the display-profile source for the current fold state. */
class BuilderContext(private val app: GmhApp) {
    suspend fun build() {
        app.deviceSettingsObserver.register()
        with(GmhApp.Companion) { app.syncLoaderState() }
    }
}
