/*
 * Handles taps on rows of the per-app list; it is invoked with a package name and the row
 * position. In mode 0, a tap either changes the selection or opens the options dialog for that
 * app. Opening the dialog hides the keyboard and closes any open options dialog. It then starts an
 * IO coroutine that clears and rebuilds the view model's selectedAppState from the stored profile
 * and display info, and shows a new dialog without waiting for that coroutine. Any other mode
 * restores the selection when selection mode is off, then works on the recycler view.
 */
package app.perapp

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.display.DisplayDefaults
import app.list.AppListAdapter
import app.profile.CustomProfile
import app.uistate.AppSettingsUiState
import app.util.ContextUtils
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.perapp.PerAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements (String, Int) -> Unit so an instance can be passed straight in as the list's click
 * callback; mode is fixed at construction and picks the branch on every call.
 */
class PerAppActions(
    private val filterState: AppListAdapter,
    private val activity: PerAppActivity,
    private val mode: Int
): (String, Int) -> Unit{
    override fun invoke(pn: String, position: Int) {
        when(mode){
            0 -> {
                filterState.selectionHelper.let {
                    // While selection mode is on, a tap only updates the selection at that
                    // position and no dialog opens.
                    if (it.selectionEnabled) {
                        it.updateSelection(pn, position)
                    } else {
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .let { inputMethodManager ->
                                if (inputMethodManager.isAcceptingText) {
                                    activity.currentFocus?.clearFocus()
                                    inputMethodManager.hideSoftInputFromWindow(
                                        activity.window.decorView.windowToken,
                                        0
                                    )
                                }
                            }
                        // Any options dialog already attached is removed at once, so only the one
                        // shown at the end stays open.
                        activity.supportFragmentManager.fragments.forEach {
                            if (it is PerAppOptionsDialog) {
                                it.dismissNow()
                            }
                        }
                        activity.viewModel.run {
                            val selectedTitles = arrayOf(pn)
                            viewModelScope.launch(Dispatchers.IO) {
                                // Nulling the state first lets observers tell a load is in
                                // progress, rather than showing the previous app's values.
                                selectedAppState.value = null
                                // first() reads the current setting and display info once instead
                                // of collecting them.
                                val devProfile = settingsRepository.settingsFlow.first().devProfile
                                val displayInfo = displayRepository.displayInfoFlow.first()
                                val packageName = selectedTitles[0]
                                // A dev-profile row is rebuilt as a CustomProfile, so the code
                                // below treats both sources the same way.
                                val customProfile = if (!devProfile) {
                                    repository.perAppDao.getProfile(packageName)
                                } else {
                                    repository.perAppDao.getDevProfile(packageName)?.let {
                                        CustomProfile(it.packageName, it.rateSettings, it.options)
                                    }
                                }
                                val rateSettings = customProfile?.rateSettings
                                // With no stored profile the defaults are rate mode 1,
                                // DisplayDefaults.MIN_RATE and the highest rate, e.g. rates 60, 90
                                // and 120 give a maximum of 120; max() needs a non-empty list.
                                val rateMode = rateSettings?.rateMode ?: 1
                                val rates = if (devProfile) displayInfo.devRefreshRates else displayInfo.refreshRates
                                val minRate = rateSettings?.minRate ?: DisplayDefaults.MIN_RATE
                                val maxRate = rateSettings?.maxRate ?: rates.max()
                                val hasCustomSettings = rateSettings != null

                                // True when the other selected apps don't share the first app's settings
                                var mixedSettings = false
                                // Each further title's normal profile is compared with the first
                                // one's settings, and the first difference marks the selection as
                                // mixed.
                                for (i in 1 until selectedTitles.size) {
                                    val other = repository.perAppDao.getProfile(selectedTitles[i])
                                    if (rateSettings != other?.rateSettings) {
                                        mixedSettings = true
                                        break
                                    }
                                }

                                // Several titles get a shared string from an activity context; a
                                // single app gets its label.
                                val title = if (selectedTitles.size > 1) {
                                    val context = (appContext as? AppCompatActivity)
                                        ?: ContextUtils.findActivity(appContext)
                                    context!!.getString(R.string.multiple_apps)
                                } else {
                                    val packageManager = appContext.packageManager
                                    val packageInfo = try {
                                        // API 33 and above use the PackageInfoFlags overload; if
                                        // the package is not found, the package name becomes the
                                        // title.
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            packageManager.getPackageInfo(
                                                packageName,
                                                PackageManager.PackageInfoFlags.of(0)
                                            )
                                        } else {
                                            packageManager.getPackageInfo(packageName, 0)
                                        }
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        null
                                    }
                                    packageInfo?.applicationInfo?.loadLabel(packageManager)?.toString()
                                        ?: packageName
                                }

                                // Every selected name must match an entry in apps, otherwise !!
                                // throws inside the coroutine.
                                val selectedApps = selectedTitles.map { name ->
                                    apps.firstOrNull { app -> app.packageName == name }!!
                                }

                                // The minimum and maximum rate are passed twice: the first pair
                                // becomes null when settings are mixed, and the second pair always
                                // keeps the values.
                                selectedAppState.value = AppSettingsUiState(
                                    title,
                                    selectedApps,
                                    hasCustomSettings,
                                    if (mixedSettings) null else minRate,
                                    if (mixedSettings) null else maxRate,
                                    rateMode,
                                    hasCustomSettings,
                                    minRate,
                                    maxRate,
                                    rateMode,
                                    rates.min(),
                                    rates.max(),
                                    rates,
                                    devProfile
                                )
                            }
                        }
                        // The dialog is shown while the coroutine may still be loading. Its tag is
                        // "0" when defaultProfilesFlow is true and "1" otherwise.
                        PerAppOptionsDialog().show(
                            activity.supportFragmentManager,
                            if (activity.viewModel.defaultProfilesFlow.value) "0" else "1"
                        )
                    }
                }
            }

            else -> {
                // Any mode other than 0 ends up here.
                if (!filterState.selectionHelper.selectionEnabled) {
                    activity.restoreSelection(null)
                }

                val recyclerView = activity.binding.recyclerView

                recyclerView.D0 = true
                recyclerView.V0(recyclerView.X1, recyclerView.Y1, true)

            }
        }
    }

}
