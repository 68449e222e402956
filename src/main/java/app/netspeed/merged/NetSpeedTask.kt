/*
 * Handles two jobs: a broadcast that may schedule a sync job, and importing custom profiles from a
 * comma-separated document into the database. The broadcast path reads a string extra, checks a
 * settings flow and a global setting, then hands both values to the work scheduler. The import
 * parses every row first and touches the database only after parsing succeeds. It takes a backup
 * before replacing the rows and restores it if the replacement fails. Failure reporting runs on
 * Main, and backup and restore run on IO.
 */
package app.netspeed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.Uri
import android.provider.Settings
import android.widget.RemoteViews
import com.brabetra.gmh.R
import com.brabetra.gmh.application.receiver.GmhBaseListener
import app.prefs.SyncInput
import app.profile.CustomProfile
import app.profiles.CustomProfileResult
import app.profiles.ProfileError
import app.speed.NSMode
import app.speed.SpeedState
import app.strings.Strings
import app.tasks.DialogBinding
import app.util.toInstantToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

/** The rest of the first commit's merged NetSpeedTask; its runSpeedLoop is built in app/netspeed/NetSpeedTask.kt. */
class NetSpeedTask {

    /**
     * The finally block releases the pending broadcast result on every path, including early
     * returns and cancellation.
     */
    suspend fun handleIntent(
        intent: Intent,
        listener: GmhBaseListener,
        context: Context,
        result: BroadcastReceiver.PendingResult
    ) {
        try {
            val hexColor = intent.getStringExtra(Strings.decode(-116539622744663L))
            if (hexColor.isNullOrEmpty()) return
            val mainController = listener.mainController
            // first() reads the flow's current value once. A true value means no job is scheduled.
            if (mainController.isSettingsConfigured.first()) return
            val workScheduler = listener.workScheduler
            // getInt without a default throws when the setting is absent. The general catch below
            // absorbs that, so no job is scheduled.
            val settingValue = Settings.Global.getInt(
                context.contentResolver,
                Strings.decode(-116483788169815L)
            )
            workScheduler.schedule(SyncInput(null, hexColor, null, false, null, settingValue))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the Throwable catch does not swallow coroutine
            // cancellation.
            throw e
        } catch (err: Throwable) {
            Strings.decode(-116462313333335L)
        } finally {
            result.finish()
        }
    }
    suspend fun readProfiles(
        uri: Uri,
        holder: DialogBinding
    ): CustomProfileResult<String> {
        val profiles = mutableListOf<CustomProfile>()
        try {
            holder.context.contentResolver
                .openInputStream(uri).use { stream ->
                    BufferedReader(InputStreamReader(stream)).use { reader ->
                        var line: String?
                        var idx = 0
                        while (reader.readLine()
                                .also { s -> line = s } != null
                        ) {
                            // The first line is the header
                            if (idx++ > 0) {
                                // Rows are split on every comma with no quoting. A row with fewer
                                // than three fields, or a non-integer third field, throws and
                                // aborts the whole import before the database is touched.
                                val pts = line!!.split(",").toTypedArray()
                                val np = CustomProfile(
                                    name = pts[0],
                                    instantToken = pts[1].toInstantToken(),
                                    durationSec = Integer.parseInt(pts[2])
                                )
                                np.toString()
                                profiles.add(np)
                            }
                        }
                    }
                }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // The failure callback runs on the main thread. The error result carries the exception
            // message, or "null" when there is none.
            withContext(Dispatchers.Main) {
                holder.onImportFailed()
            }
            return CustomProfileResult.ProfileReadError(ProfileError(t.message.toString()))
        }
        // The backup is taken before deleteAll, so the old rows can be restored if the replacement
        // fails.
        val backup = withContext(Dispatchers.IO) {
            holder.backupProfiles()
        }
        try {
            // Existing rows are removed and the parsed list is inserted. An empty file with only a
            // header therefore leaves the table empty.
            holder.database.getCustomProfileDao().deleteAll()
            holder.database.getCustomProfileDao().insert(*profiles.toTypedArray())
            // A URI without a path throws here inside the try, which also leads to the restore
            // branch.
            return CustomProfileResult.ProfileReadOk(
                uri.path!!
            )
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // Restoring happens only when the backup reported success. Otherwise the error is
            // returned with no attempt to put the old rows back.
            if (backup is CustomProfileResult.ProfileReadOk) {
                val backupPath = backup.path
                withContext(Dispatchers.IO) {
                    holder.restoreProfiles(backupPath)
                }
            }
            return CustomProfileResult.ProfileReadError(
                ProfileError(t.message.toString())
            )
        }
    }

}
