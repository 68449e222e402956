/*
 * Adapts values from several upstream flows for one downstream collector. The integer kind picks a
 * branch in emit, and kind has to match the element type of the flow being collected. Some
 * branches read a Preferences snapshot and build a model: update data, a URL model, a single
 * boolean, or a locale spec. Most of the other branches cast the value to a nullable UI or state
 * type and drop nulls, and one branch reduces a window layout to its first folding feature.
 * Whatever a branch produces goes to next.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps or filters each value according to [kind] before passing it on to [next].
 */
class SuspendDispatch(
    public val next: FlowCollector<kotlin.Any?>,
    public val kind: Int,
) : FlowCollector<kotlin.Any?> {
    /**
     * Each call forwards at most one value to next. It suspends for as long as next.emit does, so
     * downstream backpressure reaches the upstream flow.
     */
    override suspend fun emit(value: kotlin.Any?) {
        when (kind) {
            0 -> {
                // This cast is non-null, so a null or a value of another type throws here instead
                // of being skipped.
                val b = (value as Preferences)
                // A missing version code reads as 0, which takes the first branch below.
                val versionCode = b[app.prefs.UpdateKeys.versionCodeKey] ?: 0
                // Update details are only built for version codes above 356
                val update = if (versionCode <= 356) {
                    // For example, a stored version code of 300 gives an UpdateData with false,
                    // the stored time or 0L, null details, and UPD_LB or 1.
                    app.prefs.UpdateData(
                        false,
                        b[app.prefs.UpdateKeys.timeKey] ?: 0L,
                        null,
                        b[app.prefs2.PrefKeys.UPD_LB] ?: 1,
                    )
                } else {
                    // Missing entries fall back to false, 0L, an empty version name and 0, while
                    // the release name and download link stay null when absent.
                    app.prefs.UpdateData(
                        b[app.prefs.AppUpdateManager.updAvKey] ?: false,
                        b[app.prefs.UpdateKeys.timeKey] ?: 0L,
                        app.model.resolution.AppDetails(
                            b[app.prefs.UpdateKeys.versionNameKey] ?: "",
                            b[app.prefs.UpdateKeys.versionCodeKey] ?: 0,
                            b[app.prefs.UpdateKeys.releaseNameKey],
                            b[app.prefs.UpdateKeys.downloadLinkKey],
                        ),
                        b[app.prefs2.PrefKeys.UPD_LB] ?: 1,
                    )
                }
                next.emit(update)
            }

            1 -> {
                val b = (value as Preferences)
                // The help and FAQ addresses fall back to fixed defaults when unset, but the buy
                // address stays null.
                next.emit(
                    app.prefs.AppUrlsModel(
                        b[app.prefs.UrlKeys.helpUrl]
                            ?: "https://forum.xda-developers.com/conversations/add?to=exampledev",
                        b[app.prefs.UrlKeys.faqUrl]
                            ?: "https://github.com/exampledev/example-app/wiki/FREQUENTLY-ASK-QUESTIONS-(FAQs)",
                        b[app.prefs.UrlKeys.buyUrl],
                    )
                )
            }

            2 -> {
                // This is a nullable cast, so a null is dropped silently, but a non-null value of
                // the wrong type still throws.
                val b = (value as app.resolution.ui.ResoQsUiState?)
                if (b != null) next.emit(b)
            }

            3 -> {
                // Only the first display feature is checked. If the list is empty or the first
                // entry is not a FoldingFeature, nothing is emitted, even when a later entry is
                // one.
                val b = (value as androidx.window.layout.WindowLayoutInfo).displayFeatures
                    .firstOrNull() as? androidx.window.layout.FoldingFeature
                if (b != null) {
                    next.emit(b)
                }
            }

            4 -> {
                val b = (value as app.prefs.MainUiEvent?)
                if (b != null) next.emit(b)
            }

            5 -> {
                val b = (value as String?)
                if (b != null) next.emit(b)
            }

            6 -> {
                val b = (value as app.prefs.NetSpeedPrefs?)
                if (b != null) next.emit(b)
            }

            7 -> {
                val b = (value as app.rates.ProtectBatteryUiState?)
                if (b != null) next.emit(b)
            }

            8 -> {
                val b = (value as app.rates.ResoSwitcherUiState?)
                if (b != null) next.emit(b)
            }

            9 -> {
                val b = (value as app.rates.SettingsTweakUiState?)
                if (b != null) next.emit(b)
            }

            10 -> {
                val b = (value as app.rates.DeviceInfoUiState?)
                if (b != null) next.emit(b)
            }

            11 -> {
                val b = (value as app.rates.HzMntrUiState?)
                if (b != null) next.emit(b)
            }

            12 -> {
                val b = (value as app.rates.HzModUiState?)
                if (b != null) next.emit(b)
            }

            13 -> {
                val b = (value as app.rates.ScreenOffModeLightUiState?)
                if (b != null) next.emit(b)
            }

            14 -> {
                val b = (value as app.rates.ProfileUiState?)
                if (b != null) next.emit(b)
            }

            15 -> {
                // Unlike the cast-based branches, this one uses an is-check, so null and values of
                // any other type are skipped without throwing.
                if (value is app.shizuku.BridgeEvent) next.emit(value)
            }

            16 -> {
                // Unset rate keys default to maxRefreshRate and so never count as lowered. For
                // example, with a maximum of 120 and minRateKey stored as 60, the result is true.
                // The qdz pair counts only when both keys are true.
                val b = (value as Preferences)
                // True when any of these switches is on or any rate is set below the maximum
                next.emit(
                    b[app.prefs.DevModeSettings.enabledKey] == true ||
                            b[app.prefs2.PrefKeys.autoRateKey] == true ||
                            b[app.prefs2.PrefKeys.perAppRateKey] == true ||
                            b[app.prefs.AsoSettingsRepository.asoKey] == true ||
                            b[app.prefs.SettingsController.keepRrmKey] == true ||
                            b[app.prefs2.PrefKeys.powerSaveRateKey] == true ||
                            b[app.prefs2.PrefKeys.screenOffModeKey] == true ||
                            (
                                    b[app.prefs.BackgroundSyncManager.qdzKey] == true &&
                                            b[app.prefs.PowerSaveSettings.qdzPsm] == true
                                    ) ||
                            b[app.prefs.MiraFenKeys.miraFenOn] == true ||
                            b[app.prefs.ForceResizeController.FORCE_RESIZE_KEY] == true ||
                            (
                                    (
                                            if (app.battery2.DeviceFlags.hasHighRefreshRate) false
                                            else app.doze.DisplaySettingsObserver.refreshRateFlow.value.let {
                                                // This is consulted only when hasHighRefreshRate is
                                                // false. It reads refreshRateFlow's current value at
                                                // emission time, so a later change to that flow does
                                                // not cause a new emission on its own.
                                                it.mainScreen == 1 || it.coverScreen == 1
                                            }
                                            ) ||
                                            listOf(
                                                app.prefs2.PrefKeys.peakRateKey,
                                                app.prefs2.PrefKeys.minRateKey,
                                                app.prefs2.PrefKeys.idleRateKey,
                                                app.prefs2.PrefKeys.videoRateKey,
                                                app.prefs2.PrefKeys.gameRateKey,
                                                app.prefs2.PrefKeys.screenOffRateKey,
                                            ).any {
                                                (b[it] ?: app.battery2.DeviceFlags.maxRefreshRate) < app.battery2.DeviceFlags.maxRefreshRate
                                            }
                                    )
                )
            }

            17 -> {
                val b = (value as app.uistate.AppSettingsUiState?)
                if (b != null) next.emit(b)
            }

            18 -> {
                // Only the locked field of the PerAppPref is forwarded, and the rest of the object
                // is discarded.
                val b = (value as app.prefs.PerAppPref).locked
                next.emit(b)
            }

            19 -> {
                val b = (value as app.ui.fragment.FragmentUiState?)
                if (b != null) next.emit(b)
            }

            // This is handled exactly like kind 5, with null strings dropped.
            20 -> {
                val b = (value as String?)
                if (b != null) next.emit(b)
            }

            else -> {
                // Any kind outside 0 to 20, negatives included, lands here and must be given a
                // non-null LanguageData. Its region and langTags are passed, in that order, to
                // build a LocaleSpec.
                val b = (value as app.prefs.LanguageData)
                next.emit(
                    app.locale.LocaleSpec(
                        b.region,
                        b.langTags,
                    )
                )
            }
        }
    }
}
