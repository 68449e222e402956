/*
 * Exposes per-app and LBS profile lists from the profile DAO, each joined with an icon map keyed
 * by package name from AppIconManager, plus the per-app on/off preference from DataStore.
 * perAppProfilesFlow keeps only per-app rows whose package has an icon entry. Both raw flows are
 * collected on the IO dispatcher. The observe variants wrap them so collectors first get an empty
 * list, then lists sorted by package name, and one empty list if upstream fails.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.icons.AppIconManager
import app.profiles2.CustomProfileDao as CustomProfilesDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class PerAppProfileRepo(private val appIconManager: AppIconManager, context: Context, private val dataStore: DataStore<Preferences>, private val customProfilesDao: CustomProfilesDao){

    val packageManager= context.packageManager

    /** The profile DAO, for the writes of the options dialog (PerAppProfileWriter). */
    val profilesDao: CustomProfilesDao get() = customProfilesDao

    /**
     * DataStore emits on every preference change, so distinctUntilChanged passes on only real
     * flips of the flag; an absent key reads as false.
     */
    val perAppFlow=  dataStore.data.map { it[CommonKeys.PER_APP_PROFILES] ?: false }.distinctUntilChanged()

    // App icons are prepared on the IO dispatcher before being combined with the profiles
    suspend fun perAppProfilesFlow() = combine(customProfilesDao.fileProfilesFlow(), withContext(Dispatchers.IO) { appIconManager.iconsFlow(packageManager) }) { customProfs, pkgsIcons ->
        customProfs.filter { p -> pkgsIcons.containsKey(p.profileName) }
    }.flowOn(Dispatchers.IO)

    /**
     * The empty list from onStart also passes through the sort, so the first value is always
     * empty. catch sits after flowOn, so it handles failures from the DAO, icon and sort stages
     * and ends the flow with one empty list.
     */
    suspend fun observeAppIconFlow() = perAppProfilesFlow()
        .onStart { emit(emptyList()) }
        .map { profs -> profs.sortedBy { p -> p.profileName } }
        .flowOn(Dispatchers.IO)
        .catch { emit(emptyList()) }

    /**
     * Nothing is filtered out here: a profile whose package has no icon is paired with null. For
     * example, rows a and b with an icon only for a give [(a, icon), (b, null)]. withContext
     * covers only creating the icon flow; flowOn moves its collection to IO.
     */
    suspend fun lbsProfilesFlow() = combine(customProfilesDao.lbsProfilesFlow(), withContext(Dispatchers.IO) { appIconManager.iconsFlow(packageManager) }) { lbsProfs, pkgsIcons ->
        lbsProfs.map { p -> p to pkgsIcons[p.profileName] }
    }.flowOn(Dispatchers.IO)

    suspend fun observeLbsFlow() = lbsProfilesFlow()
        .onStart { emit(emptyList()) }
        .map { profs -> profs.sortedBy { (p, _) -> p.profileName } }
        .flowOn(Dispatchers.IO)
        .catch { emit(emptyList()) }


    companion object {
        @JvmField
        val APPLY_PERAPP_LBS_KEY  = booleanPreferencesKey("apply_perapp_lbs")
    }
}

/** Keys shared by the per-app screens. */
object CommonKeys {
    /**
     * Alias of the PrefKeys key, so both names read and write the same preference.
     */
    val PER_APP_PROFILES = app.prefs2.PrefKeys.perAppRateKey
}

// Per-app profiles are the custom_profile_f rows; the others (custom_profile) are the LBS profiles.
@Suppress("UNCHECKED_CAST")
private fun CustomProfilesDao.fileProfilesFlow() =
    observeFileProfiles() as kotlinx.coroutines.flow.Flow<List<app.profile.CustomProfileF>>

@Suppress("UNCHECKED_CAST")
private fun CustomProfilesDao.lbsProfilesFlow() =
    observeProfiles() as kotlinx.coroutines.flow.Flow<List<app.profile.CustomProfile>>

// A profile is named after the package it applies to.
private val app.profile.CustomProfileF.profileName: String get() = packageName
private val app.profile.CustomProfile.profileName: String get() = packageName
