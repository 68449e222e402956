package sensor

/** The app's worker factory (Hilt's, built in BaseApplication), as GmhApp holds it. */
typealias SensorSettings = androidx.work.WorkerFactory
