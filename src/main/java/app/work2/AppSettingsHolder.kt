package app.work2

import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.brabetra.gmh.application.GmhApp

/**
 * The application's WorkManager configuration (on-demand initialisation): workers are made by
 * the app's worker factory once the application has been injected.
 */
interface AppSettingsHolder : Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() {
            val builder = Configuration.Builder()
            val factory = (this as? GmhApp)?.sensorSettingsHolder as? WorkerFactory
            if (factory != null) builder.setWorkerFactory(factory)
            return builder.build()
        }
}
