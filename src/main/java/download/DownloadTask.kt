package download

import download.state.DownloadState
import download.state.Failure
import download.state.InProgress
import download.state.Pending
import download.state.Success
import downloader.FileDownloader
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Downloads [url] to the file at [path] (run it on an IO dispatcher). [callback] gets Pending, then
 * each new percentage, then Success or Failure. With a [title], the progress is also shown as
 * [downloader]'s notification.
 */
class DownloadTask(
    private val title: String?,
    private val downloader: FileDownloader,
    private val url: String,
    private val path: String,
    private val callback: (DownloadState) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        downloader.title = title
        callback(Pending.INSTANCE)
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                val code = connection.responseCode
                if (code !in 200..299) throw IOException("HTTP $code for $url")
                val total = connection.contentLengthLong
                val file = File(path)
                file.parentFile?.mkdirs()
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var lastPercent = -1
                        while (true) {
                            scope.ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) {
                                val percent = (done * 100 / total).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    callback(InProgress(percent))
                                    if (title != null) downloader.updateProgress(percent)
                                }
                            }
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            callback(Success(path))
        } catch (e: IOException) {
            callback(Failure(e))
        }
    }
}
