/*
 * Reads a single current value with first() and stores it on RefreshRateManager: the per-package
 * profile map, the battery level or the charging flag, chosen by kind. Nothing keeps watching
 * after that read.
 */
package app.battery

import kotlinx.coroutines.flow.first
import app.profile.CustomProfile
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProfileLoader(private val host: RefreshRateManager, private val kind: Int = 0) : suspend (CoroutineScope) -> Unit {

    constructor(host: RefreshRateManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(host, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadProfiles()
            1 -> loadBatteryLevel()
            else -> loadCharging()
        }
    }

    /** Load custom profiles from DAO */
    suspend fun loadProfiles() {
        // In file mode, file profiles are converted to CustomProfile, keeping only the package,
        // range and category.
        val list = if (!SharedState.fileMode.value) {
            host.customProfilesDao.observeProfiles().first()
        } else {
            host.customProfilesDao.observeFileProfiles().first()
                .map { CustomProfile(it.packageName, it.range, it.category) }
        }

        // If two profiles share a package name, the later one wins.
        val map = list.associateBy { it.packageName }
        host.savedHost = map
    }

    /** Load battery level */
    suspend fun loadBatteryLevel() {
        host.batteryLevel = host.refreshSettings.batteryLevel.first().toFloat()
    }

    /** Load charging state */
    suspend fun loadCharging() {
        host.charging = host.refreshSettings.charging.first()
    }
}
