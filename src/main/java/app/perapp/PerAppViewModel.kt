/*
 * Holds the per-app screen's state. Inputs are mutable flows, and search and action-mode flags
 * live in `savedStateHandle`. Derived state flows are what `PerAppLaunchAction` collects. Query
 * text in `refreshRateInput` is debounced and combined with repository rows and `perAppPrefsFlow`
 * by the companion helpers, and `filterApps` filters and orders the rows. Preference setters
 * launch DataStore edits in `viewModelScope`, so they return before the write lands.
 */
package app.perapp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapping.MappedFlow
import app.model.resolution.DisplayModeState
import app.model.resolution.MinMaxRefreshRates
import app.prefs.DataStorePrefs
import app.prefs.DisplayInfoKey
import app.prefs.PerAppProfileRepo
import app.prefs.ResetMode
import app.prefs.SettingsController
import app.sort.ProfileSetSelector
import app.tasks.DialogBinding
import app.toolbar.select.AllSelectorState
import app.transform.FlagCombiner
import app.uistate.PerAppsUiState
import app.util.LabelSelector
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit
import app.prefs.CommonKeys
import kotlinx.coroutines.flow.Flow
import app.prefs.PerAppPrefs
import app.prefs.PrefKeys
import java.util.Locale
import java.util.StringTokenizer

class PerAppViewModel (
    val perAppRepo: PerAppProfileRepo,
    val dialogBinding: DialogBinding,
    val defaultProfRepo: SettingsController,
    val devProfsRepo: DataStorePrefs,
    val appContext: Context,
    val savedStateHandle: SavedStateHandle,
): ViewModel() {

    val actionModeInput = MutableStateFlow(AllSelectorState())
    val searchQueryState = MutableStateFlow<String?>(null)
    val searchQueryFlow = searchQueryState.asStateFlow()
    val refreshRateInput = MutableStateFlow<String?>(null)
    /**
     * The defaults are max 120 and min 60. `filterApps` reads these when sorting by refresh rate.
     */
    val refreshRateState = MutableStateFlow(MinMaxRefreshRates(120f, 60f))
    val actionModeState = MutableStateFlow(true)
    val actionModeFlow = actionModeState.asStateFlow()

    /**
     * Backed by `savedStateHandle`, so the value survives process recreation; it starts as false.
     */
    val isActionModeFlow = savedStateHandle.getStateFlow("isActionMode", false)
    val isSearchModeFlow =  savedStateHandle.getStateFlow("isSearchMode", false)

    /**
     * `WhileSubscribed(3500)` keeps the upstream alive for 3.5 s after the last collector leaves,
     * so a brief gap does not restart it. The value is false until the first emission.
     */
    val lbsFlow = app.battery.SharedState.fileMode.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(3500),
        false
    )

    /**
     * `transformLatest` cancels the emitter's work for an older lbs value once a newer one
     * arrives. The placeholder `PerAppsUiState` is shown until the first emission.
     */
    val filteredAppsFlow = lbsFlow.transformLatest(
        FilterEmitter(null, this)
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(3000),
        PerAppsUiState(null, null, null, null, null, false, false, false, 511)
    )

    var selectedApps : List<ProfileImp> = emptyList()

    /**
     * `debounce(40)` drops combined values followed by another within 40 ms, keeping only the last
     * of a burst. The value is false until then.
     */
    val devProfilesFlow = combine(perAppRepo.perAppFlow, GmhService.stateFlow, FlagCombiner(3, null, 7))
        .debounce(40)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    val currentLocale: Locale = Locale.getDefault()

    @JvmField
    val backupInput = MutableStateFlow<PerAppProfileIo?>(null)
    val backupFlow = backupInput.asStateFlow()

    /** The options of the tapped app(s) for PerAppOptionsDialog; null while they load. */
    val selectedAppState = MutableStateFlow<app.uistate.AppSettingsUiState?>(null)

    /** The list selection's AllSelectorState (the same flow as actionModeInput), for Java callers. */
    @JvmField val allSelectorStateFlow = actionModeInput

    /**
     * These getters hand back the same flows as the fields above, under other names.
     */
    val isSearchMode get() = isSearchModeFlow
    val isActionMode get() = isActionModeFlow
    val allSelectorState get() = actionModeInput.asStateFlow()

    /** The per-app switch of the screen's switch bar. */
    fun setPerAppEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // Fire-and-forget: the write finishes after this function returns, and a failure
            // surfaces only inside the coroutine.
            defaultProfRepo.prefsDataStore.edit { it[CommonKeys.PER_APP_PROFILES] = enabled }
        }
    }

    /** Whether per-app profiles also apply on LBS. */
    fun setApplyOnLbs(enabled: Boolean) {
        viewModelScope.launch {
            defaultProfRepo.prefsDataStore.edit { it[PerAppProfileRepo.APPLY_PERAPP_LBS_KEY] = enabled }
        }
    }

    /** The list options of the per-app screen; missing keys read as their defaults. */
    val perAppPrefsFlow: Flow<PerAppPrefs> = defaultProfRepo.prefsDataStore.data.map { prefs ->
        PerAppPrefs(
            prefs[PrefKeys.hideSystemApp] == true,
            prefs[PerAppProfileRepo.APPLY_PERAPP_LBS_KEY] == true,
            prefs[PrefKeys.showNonLauncher] == true,
            ResetMode.valueOf(prefs[PrefKeys.filterBy] ?: "ALL"),
            DisplayInfoKey.valueOf(prefs[PrefKeys.sortBy] ?: "NAME"),
            prefs[app.prefs2.PrefKeys.UPD_LB] ?: 1
        )
    }

    companion object {

        /**
         * Returns a new list that is filtered first and then sorted. `viewModel` is used only for
         * refresh-rate values and label comparison.
         */
        fun filterApps(
            viewModel: PerAppViewModel,
            apps:List<DisplayModeState>,
            showDefaultApps: Boolean,
            showHiddenApps: Boolean,
            group: ResetMode,
            orderBy: DisplayInfoKey,
            query: String,
        ): List<DisplayModeState>{

            // Shortcut taken when no query, group ALL and hidden apps shown. It drops only System
            // UI, entries whose label equals their package name, and system apps when they are hidden.
            val list1: List<DisplayModeState> = if(
                query.isEmpty() &&
                group == ResetMode.ALL &&
                showHiddenApps
            ) {
                apps.filter {
                    it.packageName != "com.android.systemui" && it.packageName != it.label
                            && (!showDefaultApps || !it.isSystemApp)
                }
            }else {
               // `filterTo` collects into a fresh ArrayList, and `toList` then copies it once
               // more.
               apps.filterTo(ArrayList()) {item ->

                    item.packageName != item.label && item.packageName != "com.android.systemui"
                            && (!showDefaultApps || !item.isSystemApp) && (showHiddenApps || item.isLauncherApp)
                            && when (group.ordinal) {
                        0 -> true
                        1 -> item.profile == null
                        2 -> item.profile != null
                        else -> throw NoWhenBranchMatchedException()
                    } && run {
                       // Label and package are joined with a space, so each token may match either
                       // one. For example, the query "cam google" matches the label "Camera" with
                       // the package "com.google.camera".
                       val pack = "${item.label} ${item.packageName}"

                        // Every whitespace-separated token of the query must match
                        val tokenizer = StringTokenizer(query)
                        // An empty or blank query has no tokens, so `all` is true and nothing is
                        // dropped by text.
                        generateSequence { if (tokenizer.hasMoreTokens()) tokenizer.nextToken() else null }.all {
                            pack.contains(it, ignoreCase = true)
                        }
                    }
                }.toList()
            }


            // The selectors apply in order, and each later one only breaks ties left by the
            // earlier ones. The current max and min are read once per call.
            val comparator: Comparator<DisplayModeState> = if (orderBy == DisplayInfoKey.REFRESH_RATE){
                val max = viewModel.refreshRateState.value.maxRate
                val min = viewModel.refreshRateState.value.minRate
                compareBy(
                    ProfileSetSelector(2),
                    MaxRateSelector(max),
                    RateRangeSelector(max, min),
                    LabelSelector(2, viewModel)
                )
            }else{
                // Every other `orderBy` value sorts with `AppLabelComparator` only.
                AppLabelComparator(0, viewModel)
            }

            // `sortedWith` is stable, so rows that compare equal keep their filtered order.
            return list1.sortedWith(comparator)
        }

        /**
         * Builds the list flow from rows read with `false`, the preferences, and the query. The
         * query is debounced by 200 ms, so typing triggers work only after a pause. `flowOn` runs
         * the combining on `Dispatchers.Default`, off the caller's thread.
         */
        suspend fun PerAppViewModel.collectPerAppFlow() =
            combine(
                perAppRepo.appRowsFlow(false),
                perAppPrefsFlow,
                refreshRateInput.debounce(200),
                ComboEmitter(0, null, this)
            ).flowOn(Dispatchers.Default)

        /**
         * Same pipeline as above, but it reads rows with `true` and uses `ComboEmitter` mode 1.
         */
        suspend fun PerAppViewModel.collectDevProfilesFlow() =
            combine(
                perAppRepo.appRowsFlow(true),
                perAppPrefsFlow,
                refreshRateInput.debounce(200),
                ComboEmitter(1, null, this)
            ).flowOn(Dispatchers.Default)

    }

}
