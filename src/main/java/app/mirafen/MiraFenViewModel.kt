package app.mirafen

import androidx.datastore.preferences.core.edit
import app.prefs.AppStateController
import app.prefs.MiraFenKeys
import app.prefs.MiraFenPrefs
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import schedule.ProBatSchedule

/** The battery-protection screen's view model, under the name the schedule code uses. */
typealias MiraFenViewModel = BatteryTileViewModel

/** The lowest percent the charge sliders start from. */
val MiraFenPrefs.threshold: Int get() = priority

@Suppress("UNCHECKED_CAST")
val MiraFenPrefs.schedules: List<ProBatSchedule> get() = (chedules ?: emptyList<ProBatSchedule>()) as List<ProBatSchedule>

fun ProBatSchedule.copy(
    startMinute: Int = this.startMinute,
    endMinute: Int = this.endMinute,
    maximum: Int = this.maximum,
    minimum: Int = this.minimum,
    limited: Boolean = this.limited,
    enabled: Boolean = this.enabled,
    passThruOn: Boolean = this.passThruOn,
    postMax: Int = this.postMax,
) = ProBatSchedule(startMinute, endMinute, maximum, minimum, limited, enabled, passThruOn, postMax)

/**
 * Stores the schedules (only effective for PRO users), each as the eight-field entry the loader
 * reads: start||end||max||min||enabled||passThru||passThruLimit||limited, flags as 1 or 0.
 */
suspend fun AppStateController.saveSchedules(schedules: List<ProBatSchedule>) {
    if (!(context as GmhApp).isPro()) return
    fun flag(b: Boolean) = if (b) "1" else "0"
    val entries = schedules.map {
        listOf(
            it.startMinute.toString(), it.endMinute.toString(), it.maximum.toString(), it.minimum.toString(),
            flag(it.enabled), flag(it.passThruOn), it.postMax.toString(), flag(it.limited)
        ).joinToString("||")
    }.toSet()
    dataStore.edit { it[MiraFenKeys.miraFenCheds] = entries }
}

/** BackgroundTask kind 10: stores the picker's whole new schedule list. */
@Suppress("UNCHECKED_CAST")
suspend fun AppStateController.save(schedules: List<*>) = saveSchedules(schedules as List<ProBatSchedule>)

private suspend fun AppStateController.setFlag(key: androidx.datastore.preferences.core.Preferences.Key<Boolean>, value: Boolean) {
    if ((context as GmhApp).isPro()) dataStore.edit { it[key] = value }
}

/** Setters of the screen's options (only effective for PRO users, like the others). */
suspend fun AppStateController.setReenable(enabled: Boolean) = setFlag(MiraFenKeys.miraFenReenable, enabled)

suspend fun AppStateController.setNotification(enabled: Boolean) = setFlag(MiraFenKeys.miraFenNotif, enabled)

suspend fun AppStateController.setPassThru(enabled: Boolean) = setEnabled(enabled)

suspend fun AppStateController.setPostMax(enabled: Boolean) = setAutoMode(enabled)

/** BatteryMonitorTask kind 1: protection (the repository's tracking flag). */
suspend fun AppStateController.setMonitoring(enabled: Boolean) = setTracking(enabled)

/** BatteryMonitorTask kind 2: the protection notification. */
suspend fun AppStateController.setNotifications(enabled: Boolean) = setNotification(enabled)

/** Where the repository's follow-up work runs (disk work, so the IO pool). */
val AppStateController.dispatcher: CoroutineDispatcher get() = Dispatchers.IO
