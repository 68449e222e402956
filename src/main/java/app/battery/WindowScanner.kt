/*
 * Scans the windows of the running accessibility service to set the manager's min and peak rates
 * and its keep-high, protected and picture-in-picture flags. Each application window takes its
 * rate range from a saved profile, used only while charging, or from MirafenManager's current
 * range. Its flags come from an app-category check that is cached per package in profileCache.
 * Afterwards the flags are written, the old min and user rates may be re-applied with a pause, the
 * new rates are stored, updateRefreshRate runs and pendingJob is cleared. The scan returns without
 * changes if there is no service or window list.
 */
package app.battery

import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.battery2.DeviceFlags

class WindowScanner(private val host: RefreshRateManager) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers launch: (manager, completion). */
    constructor(host: RefreshRateManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope) = scan()

    suspend fun scan() {
        var screenOn: Boolean
        var anyProtected: Boolean
        var isPip = false

        // The keep-high flag starts true when the screen flag or the adaptive display state is
        // set.
        screenOn = host.screenOn || host.displayInfoState.value.adaptive

        val service = GmhService.instance ?: return
        val windows = service.windows ?: return

        var peak = 0f
        var base = 0f

        var tempScreenOn = screenOn

        anyProtected = false

        for (w in windows) {
            // Breaking on cancellation still writes the results gathered so far.
            if (!currentCoroutineContext().isActive) break

            if (Build.VERSION.SDK_INT >= 26 &&
                w.isInPictureInPictureMode
            ) isPip = true

            // Picture-in-picture is checked before this filter, so a window of any type sets it.
            // Only TYPE_APPLICATION windows go on to the rate checks.
            if (w.type != 1) continue

            val root: AccessibilityNodeInfo? = w.root
            val pkg = root?.packageName as? String ?: continue
            if (pkg == "com.android.systemui") continue

            // When not charging, every package takes the default branch below.
            val profile =
                if (host.charging) host.savedHost[pkg] else null

            if (profile != null) {
                // peak keeps the largest min and base the largest max. For example, windows with
                // ranges 60–90 and 48–120 give peak 60 and base 120.
                peak = maxOf(peak, profile.range.min)
                base = maxOf(base, profile.range.max)

                if (!tempScreenOn &&
                    host.profileEnabled &&
                    base >= DeviceFlags.maxRefreshRate
                ) tempScreenOn = true

            } else {
                peak = maxOf(peak, MirafenManager.currentRange.min)
                // A range with no max counts as 60.
                base = maxOf(base, MirafenManager.currentRange.max ?: 60f)

                // Category-based flags are computed once per package and cached
                val cached = host.profileCache[pkg] ?: run {
                    val category = try {
                        val pm = host.context.packageManager
                        val appInfo = pm.getApplicationInfo(pkg, 0)
                        appInfo.category
                    } catch (_: Throwable) {
                        null
                    }
                    if (category != null) {
                        evaluate(
                            category,
                            pkg
                        )
                    } else {
                        ProfileFlags(
                            true,
                            false
                        )
                    }
                }.also { host.profileCache[pkg] = it }

                // Flags are ORed, so a single matching window is enough.
                tempScreenOn = tempScreenOn || cached.highRate
                anyProtected = anyProtected || cached.protectedApp
            }
        }

        host.isInPipMode = isPip
        host.keepHighRate = tempScreenOn
        host.anyProtected = anyProtected

        // peak stays 0 when no application window contributed a nonzero min; then only a refresh
        // is done.
        if (peak == 0f) {
            host.updateRefreshRate()
            host.pendingJob = null
            return
        }
        // updatePending is cleared first so the polling loop ends. A job cancelled during the 1.2
        // s wait returns before storing the new rates.
        if (host.minRate > peak) {
            host.updatePending = false
            host.settings.setMinRefreshRate(host.minRate)
            host.settings.setUserRefreshRate(host.userRate)

            delay(1200)
            if (!currentCoroutineContext().isActive) return
        }

        host.minRate = peak
        host.peakRate = base
        host.updateRefreshRate()
        host.pendingJob = null
    }

    /**
     * With profileEnabled, game and video apps and their package lists get highRate. Social, maps,
     * image, news and productivity apps, plus categoryRulePackages, also get it when
     * hasCategoryRule is set, and protectedApp stays false. Otherwise only games get highRate and
     * only video apps get protectedApp.
     */
    private fun evaluate(
        category: Int,
        pkg: String
    ): ProfileFlags {
        val highRate: Boolean
        val protectedApp: Boolean

        if (host.profileEnabled) {
            highRate =
                (DeviceFlags.hasCategoryRule && (category == ApplicationInfo.CATEGORY_SOCIAL ||
                        category == ApplicationInfo.CATEGORY_MAPS ||
                        category == ApplicationInfo.CATEGORY_IMAGE ||
                        category == ApplicationInfo.CATEGORY_NEWS ||
                        category == ApplicationInfo.CATEGORY_PRODUCTIVITY ||
                        PackageLists.categoryRulePackages.value.contains(pkg))) ||
                        category == ApplicationInfo.CATEGORY_GAME ||
                        category == ApplicationInfo.CATEGORY_VIDEO ||
                        PackageLists.gamePackages.value.contains(pkg) ||
                        PackageLists.videoPackages.value.contains(pkg)

            protectedApp = false
        } else {
            highRate = category == ApplicationInfo.CATEGORY_GAME ||
                    PackageLists.gamePackages.value.contains(pkg)

            protectedApp = category == ApplicationInfo.CATEGORY_VIDEO ||
                    PackageLists.videoPackages.value.contains(pkg)
        }

        return ProfileFlags(highRate, protectedApp)
    }
}
