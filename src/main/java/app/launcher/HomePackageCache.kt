package app.launcher

/** The default home app's package, resolved once on first need and kept for the process. */
object HomePackageCache {
    @JvmField
    @Volatile
    var homePackage: String? = null
}
