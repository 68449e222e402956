package app.scan

import app.display.refresh.RefreshRateConfig
import app.display.refresh.ResolutionProfile
import data.ScopedProducer

/** The stored refresh-rate profiles; adding profiles replaces every stored one of the same display mode. */
class ProfileList(val items: List<ResolutionProfile>) {
    operator fun plus(added: List<ResolutionProfile>): ProfileList {
        val keys = added.mapTo(HashSet()) { it.profilesKey }
        return ProfileList(items.filter { it.profilesKey !in keys } + added)
    }
}

/**
 * The profiles as the scanner edits them. [version] counts the updates made through one
 * [ProfileStore] since it was created; the proto has no such field, so it is not persisted.
 */
data class ProfileTable(val profileList: ProfileList, val version: Int)

/** Edits the refresh-rate profile store (rr_profiles.pb, a [RefreshRateConfig]) as a [ProfileTable]. */
class ProfileStore(private val store: ScopedProducer) {
    @Volatile
    var version = 0
        private set

    @Suppress("UNCHECKED_CAST")
    suspend fun set(transform: (ProfileTable) -> ProfileTable) {
        val update: suspend (Any?) -> Any? = { current ->
            val config = current as RefreshRateConfig
            val next = transform(ProfileTable(ProfileList(config.refreshRateProfileList), version))
            version = next.version
            RefreshRateConfig.newBuilder().addAllRefreshRateProfile(next.profileList.items).build()
        }
        store.run(update as Function2<Any?, Any?, Any?>)
    }
}
