package app.battery

import app.profile.CustomProfile
import app.profile.CustomProfileF
import app.profiles2.CustomProfileDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Typed view of the custom-profile tables for RefreshRateManager; with no DAO both flows are empty. */
class ProfileSource(private val dao: CustomProfileDao?) {
    @Suppress("UNCHECKED_CAST")
    fun observeProfiles(): Flow<List<CustomProfile>> =
        dao?.observeProfiles() as Flow<List<CustomProfile>>? ?: emptyFlow()

    @Suppress("UNCHECKED_CAST")
    fun observeFileProfiles(): Flow<List<CustomProfileF>> =
        dao?.observeFileProfiles() as Flow<List<CustomProfileF>>? ?: emptyFlow()
}
