package download.state

/** The update's APK is already on disk at the wanted version. */
object Downloaded : DownloadStatus() {
    override fun toString(): String = "Downloaded"
}
