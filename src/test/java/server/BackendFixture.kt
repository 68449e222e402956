package server

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import locale.LocaleStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.Executor

/**
 * The replacement backend (stubs/server/BackendServer) for tests: [start] serves a fresh folder, points the app's
 * "endpoints" setting at it and puts in Robolectric's WorkManager with a synchronous executor and the app's worker
 * factory; [stop] undoes both.
 */
object BackendFixture {
    lateinit var dir: File
        private set
    private var workManager: WorkManagerImpl? = null

    val app: GmhApp get() = RuntimeEnvironment.getApplication() as GmhApp

    /** Starts the server with the installed app at version code [installedVersion]. */
    fun start(installedVersion: Long): String {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = installedVersion
        return start()
    }

    fun start(): String {
        dir = Files.createTempDirectory("backend").toFile()
        val url = "http://127.0.0.1:" + BackendServer.start(dir) + "/"
        app.getSharedPreferences(LocaleStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(LocaleStore.KEY_PRIMARY_URL, url).putString(LocaleStore.KEY_SECONDARY_URL, url).commit()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val sync = Executor { it.run() }
        val config = Configuration.Builder().setWorkerFactory(app.sensorSettingsHolder!!)
            .setExecutor(sync).setTaskExecutor(sync)
            // WorkManager runs work in-process only in the process it takes for the app's; Robolectric's name for it varies.
            .setDefaultProcessName(Application.getProcessName()).build()
        workManager = TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(sync)).also { WorkManagerImpl.setDelegate(it) }
        return url
    }

    fun stop() {
        if (!this::dir.isInitialized) return
        BackendServer.stop()
        // Offline again, so this app's start-up sync, if still retrying, stops before a later test's server is up.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        WorkManagerImpl.setDelegate(null)
        workManager?.workDatabase?.close()
        workManager = null
        dir.deleteRecursively()
    }


    /** Writes the server's answer to request [rq]. */
    fun answer(rq: Int, json: String) = File(dir, "rq-$rq.json").writeText(json)

    /** Enqueues [request] and idles the main looper until the work ends; returns its final state. */
    fun run(request: OneTimeWorkRequest): WorkInfo.State {
        val wm = workManager!!
        wm.enqueue(request)
        return until(20_000) { wm.getWorkInfoById(request.id).get()?.state?.also { last = it }?.takeIf { it.isFinished } }
    }

    /** Idles the main looper for [ms] of wall time, so background work can go on meanwhile. */
    fun pause(ms: Long) {
        val end = System.currentTimeMillis() + ms
        until(ms + 1_000) { Unit.takeIf { System.currentTimeMillis() >= end } }
    }

    /** Idles the main looper (Volley delivers there) until [value] is non-null. */
    private var last: Any? = null

    /** Runs [block] on the IO dispatcher, idling the main looper until it returns. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun <T> io(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        return until(20_000) { if (call.isCompleted) call.getCompleted() else null }
    }

    fun <T> until(timeoutMs: Long, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out ($last)" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
