package app.perapp

import android.net.Uri
import androidx.room.util.performSuspending
import app.model.resolution.RefreshRateSpec
import app.profile.CustomProfile
import app.profile.CustomProfileF
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The per-app backup file that PerAppResultHandler hands on: kind 0 writes the per-app rows of both
 * tables (custom_profile, custom_profile_f) to the CSV the user created, kind 1 replaces them with
 * the rows of the CSV the user opened. After a header, one row a line: table, package, mode, min,
 * max, category.
 */
class PerAppFileAction(
    private val viewModel: PerAppViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val dao = viewModel.perAppRepo.profilesDao
        val resolver = viewModel.appContext.contentResolver
        if (kind == 0) {
            val rows = (dao.observeProfiles().first() as List<CustomProfile>).map { row("custom_profile", it.packageName, it.mode, it.category) } +
                (dao.observeFileProfiles().first() as List<CustomProfileF>).map { row("custom_profile_f", it.packageName, it.mode, it.category) }
            resolver.openOutputStream(uri, "wt")!!.bufferedWriter().use { out ->
                out.write(HEADER)
                rows.forEach { out.write("\n$it") }
            }
        } else {
            val rows = resolver.openInputStream(uri)!!.bufferedReader().use { it.readLines() }
                .drop(1).filter { it.isNotBlank() }.map { it.split(",") }
            // A file with a short or non-numeric row is not imported, and the stored profiles stay.
            if (rows.any { it.size < 6 || it[2].toIntOrNull() == null || it[3].toFloatOrNull() == null || it[4].toFloatOrNull() == null || it[5].toIntOrNull() == null }) return@withContext
            performSuspending(dao.database, false, true) { connection ->
                for (table in listOf("custom_profile", "custom_profile_f")) connection.prepare("DELETE FROM `$table`").use { it.step() }
                val (folded, main) = rows.partition { it[0] == "custom_profile_f" }
                dao.updateAdapter.insert(connection, main.map { CustomProfile(it[1], spec(it), it[5].toInt()) })
                dao.insertAdapter.insert(connection, folded.map { CustomProfileF(it[1], spec(it), it[5].toInt()) })
            }
        }
    }

    private fun row(table: String, pkg: String, mode: RefreshRateSpec, category: Int) =
        "$table,$pkg,${mode.count},${mode.scale},${mode.offset},$category"

    private fun spec(row: List<String>) = RefreshRateSpec(row[2].toInt(), row[3].toFloat(), row[4].toFloat(), 0f, 0f)

    private companion object {
        const val HEADER = "table,package,mode,min,max,category"
    }
}
