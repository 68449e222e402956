package app.perapp

import androidx.room.util.performSuspending
import app.model.resolution.RefreshRateSpec
import app.profile.CustomProfile
import app.profile.CustomProfileF
import kotlinx.coroutines.flow.first

/**
 * Stores the rates picked in PerAppOptionsDialog for [packages]: one row per app in the table the
 * list shows, custom_profile (main screen) or custom_profile_f (folded).
 * Mode 0 (Reset) removes the apps' rows, so they use the default again.
 */
suspend fun PerAppViewModel.saveRates(packages: Array<String>, mode: Int, min: Float?, max: Float?) {
    val perApp = settingsRepository.settingsFlow.first().devProfile
    val dao = perAppRepo.profilesDao
    val table = if (perApp) "custom_profile_f" else "custom_profile"
    performSuspending(dao.database, false, true) { connection ->
        if (mode == 0) {
            connection.prepare("DELETE FROM `$table` WHERE `packageName` = ?").use { stmt ->
                for (pkg in packages) {
                    stmt.bindText(1, pkg)
                    stmt.step()
                    stmt.reset()
                }
            }
        } else {
            val spec = RefreshRateSpec(mode, min ?: 0f, max ?: min ?: 0f, 0f, 0f)
            val rows = packages.map { pkg ->
                val category = selectedApps.firstOrNull { it.title == pkg }?.index ?: -1
                if (perApp) CustomProfileF(pkg, spec, category) else CustomProfile(pkg, spec, category)
            }
            (if (perApp) dao.insertAdapter else dao.updateAdapter).insert(connection, rows)
        }
    }
}
