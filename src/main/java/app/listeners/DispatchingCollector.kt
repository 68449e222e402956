// DataStore's State classes are internal; the value classes built below are Java classes compiled with
// this source, so their parameter names are known and every call lists its arguments in declaration order.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NAMED_ARGUMENTS_NOT_ALLOWED")

package app.listeners

import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that transforms each value according to [branch] and forwards the result to [collector].
 */
class DispatchingCollector(
    val collector: FlowCollector<Any?>,
    val branch: Int
) : FlowCollector<Any?> {
    /**
     * Each call picks one transformation by the branch fixed at construction and casts value to
     * the type that branch expects, so a value of any other type fails with ClassCastException. At
     * most one result is forwarded downstream per call.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            // Branches 0 to 2 and 27 read a RefreshState, such as the one branch 17 builds, and
            // forward one of its lists unchanged.
            0 -> collector.emit((value as app.util.RefreshState).resolutions)
            1 -> collector.emit((value as app.util.RefreshState).allRates)
            2 -> collector.emit((value as app.util.RefreshState).display1Rates)
            // Null values are dropped here, not forwarded, and non-null values pass through
            // unchanged.
            3 -> if (value != null) collector.emit(value)
            4 -> if (value != null) collector.emit(value)
            5 -> if (value != null) collector.emit(value)
            6 -> if (value != null) collector.emit(value)
            // Each CustomProfileF is rebuilt as a CustomProfile that keeps only packageName, mode
            // and category, in the same list order.
            7 -> collector.emit((value as List<app.profile.CustomProfileF>).map { app.profile.CustomProfile(it.packageName, it.mode, it.category) })
            8 -> {
                val p = value as app.prefs.MiraFenPrefs
                // Emits false only when notification and wifi are both false.
                collector.emit(p.notification || p.wifi)
            }
            9 -> {
                val p = value as app.prefs.MiraFenPrefs
                collector.emit(p.notification || p.wifi)
            }
            // Unwraps a DataStore State. A ReadException is rethrown so the collecting flow fails
            // with the original read error, Data forwards its value, and any other State subtype
            // is reported as an internal error.
            10 -> when (val r = value as androidx.datastore.core.State<*>) {
                is ReadException<*> -> throw r.readException
                is Data<*> -> collector.emit(r.value)
                else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            11 -> {
                val state = value as app.doze2.DozeInputState
                // A stored slider value of 0 marks battery optimization and is shown as 80. For
                // example, sliderValue 0 gives sliderValue 80f, isBatteryOptimized true and
                // isAutoStart false, while sliderValue 50 with isSupported true gives 50f, false
                // and true.
                val sliderDisplay = if (state.sliderValue == 0) 80 else state.sliderValue
                val batteryOpt = state.sliderValue == 0
                collector.emit(
                    app.doze2.DozeUiState(
                        isEnabled = state.isEnabled,
                        isSupported = state.isSupported,
                        sliderValue = sliderDisplay.toFloat(),
                        isBatteryOptimized = batteryOpt,
                        isAutoStart = state.isSupported && !batteryOpt,
                        isNotificationAllowed = state.isNotificationAllowed,
                        isWhiteListEmpty = state.isWhiteListEmpty,
                        isLoading = state.isLoading
                    )
                )
            }
            12 -> {
                val state = value as app.doze2.DozeWhiteListUiState
                // True when at least one whitelist item is marked REMOVED. An empty item list
                // gives false.
                collector.emit(state.items.any { it.change == app.backup.ChangeType.REMOVED })
            }
            13 -> {
                val prefs = value as Preferences
                val darkRaw = prefs[app.prefs.DarkModeManager.darkModeKey] as? String
                // A missing or non-Boolean auto key counts as true, so AUTO is chosen before
                // darkRaw is even consulted.
                val useSystem = prefs[app.prefs.DarkModeManager.darkModeAutoKey] as? Boolean ?: true
                // Order matters because useSystem is tested first. With auto false, "0" gives
                // DISABLED, "1" gives ENABLED, and a missing or other string falls back to AUTO.
                val mode = when {
                    useSystem -> app.prefs.DarkModeOption.AUTO
                    darkRaw == "0" -> app.prefs.DarkModeOption.DISABLED
                    darkRaw == "1" -> app.prefs.DarkModeOption.ENABLED
                    else -> app.prefs.DarkModeOption.AUTO
                }
                // isMasterOn is true when the key is absent or true; only an explicitly stored
                // false turns it off.
                collector.emit(
                    app.prefs.AppPrefs(
                        isMasterOn = prefs[app.prefs.DarkModeManager.masterSwitchKey] != false,
                        darkMode = mode
                    )
                )
            }
            14 -> {
                val prefs = value as Preferences
                // Only an explicitly stored true counts as enabled; a missing key gives false.
                collector.emit(prefs[params.ParamKeys.ENABLED] == true)
            }
            // When the delay key is absent or not a Long, SettingsController.minPollDelayMs is
            // used instead.
            15 -> {
                val prefs = value as Preferences
                collector.emit(
                    prefs[app.prefs.HzSettingKeys.adpDelayKey] as? Long
                        ?: app.prefs.SettingsController.minPollDelayMs
                )
            }
            16 -> {
                val prefs = value as Preferences
                // A missing or non-Float threshold becomes 0f.
                collector.emit(prefs[app.prefs.HzSettingKeys.brightnessThresholdKey] as? Float ?: 0f)
            }
            17 -> {
                val cfg = value as app.display.refresh.RefreshRateConfig
                val profiles = cfg.refreshRateProfileList
                // One Resolution is built per profile with a null third argument; distinct keeps
                // the first occurrence in profile order.
                val resolutions = profiles.map { p ->
                    app.model.resolution.Resolution(p.resWidth, p.resHeight, null)
                }.distinct()
                val allRates = profiles.flatMap { p -> p.refreshRates.refreshRatesList.toList() }.distinct()
                // Only profiles for display 0 in refreshRateMode 1 contribute; their rates are
                // merged and de-duplicated in first-seen order.
                val display0 = profiles
                    .filter { it.profilesKey.displayId == 0 && it.profilesKey.refreshRateMode == 1 }
                    .flatMap { it.refreshRates.refreshRatesList.toList() }
                    .distinct()
                val display1 = profiles
                    .filter { it.profilesKey.displayId == 1 && it.profilesKey.refreshRateMode == 1 }
                    .flatMap { it.refreshRates.refreshRatesList.toList() }
                    .distinct()
                // With no profiles, allRates is empty and maxRate falls back to 0f, which leaves
                // modes empty.
                val maxRate = allRates.maxOrNull() ?: 0f
                // Collects the mode of every profile whose rate list contains the overall maximum.
                // For example, mode 1 with [60, 120] and mode 2 with [60, 90] give maxRate 120 and
                // modes [1].
                val modes = profiles.filter { maxRate in it.refreshRates.refreshRatesList }.map { it.profilesKey.refreshRateMode }.distinct()
                collector.emit(
                    app.util.RefreshState(
                        resolutions = resolutions,
                        allRates = allRates,
                        display0Rates = display0,
                        display1Rates = display1,
                        maxRateModes = modes
                    )
                )
            }
            18 -> {
                val cfg = value as app.display.refresh.RefreshRateConfig
                val rates = cfg.refreshRateProfileList.flatMap { it.refreshRates.refreshRatesList.toList() }.distinct()
                // The size check short-circuits before max(), which would throw on an empty list.
                // For example, [60, 90] gives true, [60] gives false, and [] gives false without
                // calling max.
                collector.emit(rates.size > 1 && rates.max() > 68f)
            }
            19 -> {
                val cfg = value as app.display.refresh.RefreshRateConfig
                // toList copies the profiles into a new List before forwarding.
                collector.emit(cfg.refreshRateProfileList.toList())
            }
            20 -> {
                val prefs = value as Preferences
                // The stored value is forwarded as is, so a missing key emits null.
                collector.emit(prefs[app.prefs.QdzKeys.showPsmKey])
            }
            // Each overlay field falls back to a default when missing or of another type: x 8, y
            // 0, size 18, alpha 0.
            21 -> {
                val prefs = value as Preferences
                collector.emit(
                    app.prefs.OverlayPrefs(
                        overlayPosX = prefs[app.prefs.HzOverlayKeys.posXKey] as? Int ?: 8,
                        overlayPosY = prefs[app.prefs.HzOverlayKeys.posYKey] as? Int ?: 0,
                        overlaySize = prefs[app.prefs.HzOverlayKeys.sizeKey] as? Int ?: 18,
                        overlayAlpha = prefs[app.prefs.HzOverlayKeys.alphaKey] as? Int ?: 0
                    )
                )
            }
            22 -> {
                val prefs = value as Preferences
                collector.emit(prefs[app.prefs2.PrefKeys.LANG] as? String ?: "")
            }
            23 -> {
                val prefs = value as Preferences
                // Missing source keys default to "NONE"; a stored string that names no ScanSource
                // constant makes valueOf throw IllegalArgumentException. sncdEnabled needs an
                // explicit true.
                collector.emit(
                    app.prefs.ProfileSourceStatus(
                        profileSource = app.prefs.ScanSource.valueOf(prefs[app.prefs.ProfileKeys.profileSourceKey] as? String ?: "NONE"),
                        profileSourceF = app.prefs.ScanSource.valueOf(prefs[app.prefs.ProfileKeys.profileSourceFKey] as? String ?: "NONE"),
                        sncdEnabled = prefs[app.prefs.ProfileKeys.sncdKey] == true
                    )
                )
            }
            // The list is wrapped in SuccessResult without being changed.
            24 -> collector.emit(app.prefs.SuccessResult(value as List<*>))
            25 -> collector.emit(app.prefs.SuccessResult(value as List<*>))
            26 -> {
                val prefs = value as Preferences
                // Boolean flags are true only when stored as true. filterBy and sortBy default to
                // ALL and NAME, and valueOf throws on unknown names. ladyBugger defaults to 1.
                collector.emit(
                    app.prefs.PerAppPrefs(
                    hideSystemApp = prefs[app.prefs.PrefKeys.hideSystemAppKey] == true,
                    applyOnLbs = prefs[app.prefs.PerAppProfileRepo.APPLY_PERAPP_LBS_KEY] == true,
                    showNonLauncher = prefs[app.prefs.PrefKeys.showNonLauncherKey] == true,
                    filterBy = app.prefs.ResetMode.valueOf(prefs[app.prefs.PrefKeys.filterByKey] as? String ?: "ALL"),
                    sortBy = app.prefs.DisplayInfoKey.valueOf(prefs[app.prefs.PrefKeys.sortByKey] as? String ?: "NAME"),
                    ladyBugger = prefs[app.prefs2.PrefKeys.UPD_LB] as? Int ?: 1
                ))
            }
            27 -> {
                val cfg = value as app.util.RefreshState
                collector.emit(cfg.resolutions)
            }
            28 -> {
                val prefs = value as Preferences
                // A missing badge key counts as true.
                collector.emit(prefs[app.prefs.ShortcutsRepo.BADGE_KEY] ?: true)
            }
            else -> {
                // The else branch handles every branch number not listed above, including
                // negatives and anything above 28, and expects Preferences. The channel defaults
                // to STABLE and throws on an unknown name; enabled defaults to true.
                val prefs = value as Preferences
                collector.emit(
                    app.prefs.UpdatePrefs(
                        updateChannel = app.prefs.UpdateChannel.valueOf(prefs[app.prefs.UpdateKeys.channelKey] as? String ?: "STABLE"),
                        enabled = prefs[app.prefs.AppUpdateManager.uacKey] ?: true
                    )
                )
            }
        }
    }
}
