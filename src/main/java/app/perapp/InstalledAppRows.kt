package app.perapp

import a0.IconSource
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.flow.IconFlow
import app.model.resolution.DisplayModeState
import app.model.resolution.RefreshRateSpec
import app.prefs.FailureResult
import app.prefs.PerAppProfileRepo
import app.prefs.Result
import app.prefs.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// The per-app list's rows: every installed app, each with the profile stored for it (the
// per-app profiles when perApp, else the LBS profiles), as the Result SearchSuspendLambda reads.

/** A failed load of the app list. */
class AppListFailure(val error: Throwable) : FailureResult()

/** Installed apps as rows (packageName, label, no profile, category, isSystemApp, isLauncherApp, icon). */
fun PerAppProfileRepo.loadInstalledApps(): List<DisplayModeState> {
    val pm = packageManager
    val packages = if (Build.VERSION.SDK_INT >= 33) {
        pm.getInstalledPackages(PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
    } else {
        @Suppress("DEPRECATION") pm.getInstalledPackages(PackageManager.GET_ACTIVITIES)
    }
    val home = pm.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
        ?.activityInfo?.packageName
    return packages.map { info ->
        val app = info.applicationInfo
        val packageName = info.packageName
        val label = app?.loadLabel(pm)?.toString() ?: packageName
        val category = app?.category ?: ApplicationInfo.CATEGORY_UNDEFINED
        val isSystem = app != null && (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        val isLauncher = pm.getLaunchIntentForPackage(packageName) != null || packageName == home
        val icon = object : IconSource {
            override fun current(): Any? = runCatching { pm.getApplicationIcon(packageName) }.getOrNull()
        }
        DisplayModeState(packageName, label, null, category, isSystem, isLauncher, IconFlow(icon, emptyFlow()))
    }
}

/** The rows with their stored profiles, re-emitted when the profiles change. */
fun PerAppProfileRepo.appRowsFlow(perApp: Boolean): Flow<Result> = flow {
    val apps = withContext(Dispatchers.IO) { loadInstalledApps() }
    val profiles: Flow<Map<String, RefreshRateSpec>> = if (perApp) {
        perAppProfilesFlow().map { list -> list.associate { it.packageName to it.mode } }
    } else {
        lbsProfilesFlow().map { list -> list.associate { it.first.packageName to it.first.mode } }
    }
    emitAll(profiles.map { specs ->
        SuccessResult(apps.map { DisplayModeState(it.title, it.subtitle, specs[it.title], it.index, it.enabled, it.selected, it.refreshRates) }) as Result
    })
}.catch { emit(AppListFailure(it)) }.flowOn(Dispatchers.IO)
