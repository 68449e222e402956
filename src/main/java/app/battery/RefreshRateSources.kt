package app.battery

import app.battery2.DisplayInfo
import app.display.refresh.RefreshRateConfig
import app.prefs.PrefsRepository
import kotlinx.coroutines.flow.Flow

/** The mode repository RefreshRateCoroutine reads profiles through. */
val RefreshRateController.prefsRepo: PrefsRepository get() = modeRepo

val RefreshRateController.localDisplayInfo: DisplayInfo get() = displayInfo

/** The stored refresh-rate profiles (proto data store). */
class ProfilesStore(val data: Flow<RefreshRateConfig>)

@Suppress("UNCHECKED_CAST")
val PrefsRepository.profilesStore: ProfilesStore
    get() = ProfilesStore(dataStoreProtoProfiles.scope as Flow<RefreshRateConfig>)
