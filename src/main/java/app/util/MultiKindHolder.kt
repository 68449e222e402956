package app.util

import androidx.appcompat.widget.SeslSeekBar
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.mirafen.live.MiraFenTimePickerDialog
import data.ScopedProducer
import app.prefs.ProfileKeys
import app.prefs.ProfileSourceStatus
import app.prefs.ScanSource
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.PrefsEdit
import widget.SeekBarChangeListener

/**
 * Holder used in several roles: over a preferences store it reports which profile sources are
 * stored (single screen and fold); kind 9 is the overlap slider listener of the charge-limit
 * dialog; other kinds only carry their two values.
 */
class MultiKindHolder(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val store: ScopedProducer?,
) : SeekBarChangeListener {

    constructor(kind: Int, first: Any?, second: Any?) : this(kind, first, second, null)
    constructor(kind: Int, flag: Boolean) : this(kind, flag, null, null)
    constructor(context: Any?, store: ScopedProducer) : this(0, context, null, store)
    constructor(store: ScopedProducer) : this(0, null, null, store)

    /** The stored profile sources; empty when there is no store. */
    @Suppress("UNCHECKED_CAST")
    val statusFlow: Flow<SourceStatus>
        get() = (store?.scope as Flow<Preferences>?)?.map { prefs ->
            SourceStatus(prefs[PRIMARY_SOURCE_KEY], prefs[SECONDARY_SOURCE_KEY])
        } ?: emptyFlow()

    val status: Flow<SourceStatus>
        get() = statusFlow

    /** The stored profile sources as scan sources, with the sync flag. */
    @Suppress("UNCHECKED_CAST")
    val profileStatus: Flow<ProfileSourceStatus>
        get() = (store?.scope as Flow<Preferences>?)?.map { prefs ->
            ProfileSourceStatus(
                ScanSource.valueOf(prefs[ProfileKeys.profileSourceKey] ?: "NONE"),
                ScanSource.valueOf(prefs[ProfileKeys.profileSourceFKey] ?: "NONE"),
                prefs[ProfileKeys.sncdKey] == true
            )
        } ?: emptyFlow()

    /** The stored profile sources under the name the refresh-rate tab's view model combines them. */
    val flow: Flow<ProfileSourceStatus>
        get() = profileStatus

    /** The stored profile sources as the scan loop reads them (the same as [profileStatus]). */
    val secondary: Flow<ProfileSourceStatus>
        get() = profileStatus

    /**
     * Records [source] as the profile source, on the IO dispatcher: predefined and remote profiles
     * serve both displays; any other source is stored for the cover display when [folded], else
     * for the main one.
     */
    suspend fun runOnWorkerThread(source: ScanSource, folded: Boolean) {
        withContext(Dispatchers.IO) {
            PrefsEdit.edit(dataStore) { prefs ->
                if (source == ScanSource.PREDEFINED || source == ScanSource.REMOTE) {
                    prefs[PRIMARY_SOURCE_KEY] = source.name
                    prefs[SECONDARY_SOURCE_KEY] = source.name
                } else {
                    prefs[if (folded) SECONDARY_SOURCE_KEY else PRIMARY_SOURCE_KEY] = source.name
                }
            }
        }
    }

    val dataStore: ScopedProducer
        get() = store!!

    val appState: GmhApp.AppState
        get() = GmhApp.appState

    override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
        if (kind == 9) {
            // The overlap point stays at least one step above the bar minimum.
            (second as MiraFenTimePickerDialog).setOverlapPoint(maxOf(progress, seekBar.min + 1))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {}

    /** Names of the scan sources stored for the single (main) screen and for the fold screen. */
    data class SourceStatus(val profileSingleSource: String?, val profileFoldSource: String?) {
        val defaultValue: String? get() = profileSingleSource
        val alternateValue: String? get() = profileFoldSource
    }

    companion object {
        @JvmField
        val PRIMARY_SOURCE_KEY: Preferences.Key<String> = ProfileKeys.profileSourceKey

        @JvmField
        val SECONDARY_SOURCE_KEY: Preferences.Key<String> = ProfileKeys.profileSourceFKey
    }
}
