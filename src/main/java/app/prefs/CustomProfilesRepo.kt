package app.prefs

import app.profile.CustomProfile
import app.profiles2.CustomProfileDao
import kotlinx.coroutines.flow.Flow

/** Custom refresh-rate profiles stored in Room (table custom_profile), as a flow. */
class CustomProfilesRepo(dao: CustomProfileDao) {

    @Suppress("UNCHECKED_CAST")
    val customProfiles: Flow<List<CustomProfile>> = dao.observeProfiles() as Flow<List<CustomProfile>>

    val flow: Flow<List<CustomProfile>> get() = customProfiles

    val profilesFlow: Flow<List<CustomProfile>> get() = customProfiles

    val customFlow: Flow<List<CustomProfile>> get() = customProfiles
}
