/*
 * Runs shell commands with elevated rights, preferring root through libsu and falling back to
 * Shizuku. The Shizuku path builds an `sh -c` script, starts it as a remote process by reflection
 * and reads it with readOutput. runCommandOutput and runCommandSuccess pick a backend in the same
 * order: root first, then Shizuku, else null or false. They catch and print every failure rather
 * than throwing it. The init block runs when RootShell is first touched and registers a sticky
 * Shizuku binder listener on the app scope.
 */
package app.battery2

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.topjohnwu.superuser.Shell
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.launch
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuRemoteProcess
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

object RootShell {

    const val ROOT_UID = 0

    /**
     * The sticky listener fires at once if the binder has already arrived, otherwise later. It
     * only logs.
     */
    init {
        GmhApp.appScope.launch {
            Shizuku.addBinderReceivedListenerSticky {
                if (isShizukuReady()) Log.i("isShizukuReady() ", isShizukuReady().toString())
            }
        }
    }

    /**
     * The checks short-circuit, so version and permission are queried only while the binder
     * answers. Servers older than v11 count as not ready.
     */
    fun isShizukuReady() =
        // false if shizuku not running
        Shizuku.pingBinder()
                && !Shizuku.isPreV11()
                // false if shizuku permission not granted
                && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED

    fun createShizukuProcess(ss: Array<String>) : ShizukuRemoteProcess {
        // Shizuku's process factory is private, so it is reached by reflection
        val newProcess = Shizuku::class.java.getDeclaredMethod(
            "f", Array<String>::class.java, Array<String>::class.java, String::class.java
        ).apply { isAccessible = true }
        // The reflected method is called with a null receiver and gets the command array, a null
        // second array and "/".
        return newProcess(null, ss, null, "/") as ShizukuRemoteProcess
    }

    /**
     * True with root, or when the Shizuku server reports uid 2000.
     */
    @JvmStatic
    fun isAdbShell() = isRooted() || (isShizukuReady() && Shizuku.getUid() == 2000 )

    /**
     * Stdout is read fully, then stderr, before waiting. A nonzero exit throws with the trimmed
     * stderr as its message, which the callers' runCatching turns into null or false.
     */
    fun ShizukuRemoteProcess.readOutput(): String{
        val out = inputStream.bufferedReader().readText()
        val err = errorStream.bufferedReader().readText().trim()
        waitFor()
        if (exitValue() != 0) {
            throw Exception(err)
        }
        return out
    }

    @JvmStatic
    fun isRooted(): Boolean {
        // `== true` treats a null (unknown) answer as not granted and falls through to the probe.
        if (Shell.isAppGrantedRoot() == true) return true

        // The timed waitFor used below needs API 26, so older versions report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            runCatching {
                val process = ProcessBuilder("su", "-c", "id -u")
                    .redirectErrorStream(true)
                    .start()
                // A probe that exceeds one second is destroyed and counts as not rooted.
                if (!process.waitFor(1000, TimeUnit.MILLISECONDS)) {
                    process.destroy()
                    false
                } else {
                    val output = BufferedReader(InputStreamReader(process.inputStream)).readText().trim()
                    // Stderr is merged into stdout, so any error text makes the output differ from
                    // "0".
                    process.exitValue() == 0 && output == "0"
                }
            }.getOrDefault(false)
        } else false
    }

    /**
     * For example, ("su -c ls", "id") gives ["sh", "-c", "ls\nid"]. Every "su -c " is removed, so
     * the commands run directly in the Shizuku-started sh.
     */
    fun buildSuCommand(vararg commands: String) =
        arrayOf("sh", "-c", commands.joinToString("\n").replace("su -c ", ""))

    @JvmStatic
    fun runCommandOutput(vararg commands: String): String? {
        return if (isRooted()) {
            runCatching {
                // Empty output yields null rather than "". Otherwise the lines are joined with
                // newlines.
                Shell.cmd(*commands).exec().out
                    .ifEmpty { null }
                    ?.joinToString("\n")
            }.getOrElse {
                it.printStackTrace()
                null
            }
        } else if (isShizukuReady()) {
            runCatching {
                buildSuCommand(*commands)
                    .run(::createShizukuProcess)
                    .readOutput()
            }.getOrElse {
                it.printStackTrace()
                null
            }
        } else null
    }

    /** Runs the commands through root or Shizuku; true when they succeeded. */
    @JvmStatic
    fun runCommand(vararg commands: String): Boolean = runCommandSuccess(*commands)

    /**
     * In the Shizuku branch, success means exit code 0, and the output is discarded.
     */
    @JvmStatic
    fun runCommandSuccess(vararg commands: String): Boolean {
        return if (isRooted()) {
            runCatching {
                Shell.getShell().newJob().add(*commands).to(null).exec().isSuccess
            }.getOrElse {
                it.printStackTrace()
                false
            }
        } else if (isShizukuReady()) {
            runCatching {
                buildSuCommand(*commands)
                    .run(::createShizukuProcess)
                    .readOutput()
                true
            }.getOrElse {
                it.printStackTrace()
                 false
            }
        } else false
    }
}
