/*
 * Applies animation scales and the force-resizable-activities switch, then stores the outcome in
 * DataStore. Each public method first checks whether this process holds WRITE_SECURE_SETTINGS.
 * When it does, the method writes through the AnimationScales helper or Settings.Global. When it
 * does not, the method reads the current system values and stores those instead, so the stored
 * preferences follow what the system has. scaleFlow supplies the saved levels that setForceResize
 * reapplies, and storeScale is the shared write used by both scale fallback paths.
 */
package app.prefs

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.flow.IconFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import ui.widget.AnimationScales
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChanged

class ForceResizeController {
    val context: Context
    val dataStore: DataStore<Preferences>
    val resizer: AnimationScales
    val scaleFlow: Flow<*>

    constructor(context: Context, dataStore: DataStore<Preferences>, resizer: AnimationScales) {
        this.context = context
        this.dataStore = dataStore
        this.resizer = resizer
        // setForceResize reads this flow once with first() and casts the value to TweakPrefs, so
        // it has to emit that type.
        this.scaleFlow = IconFlow(
            4,
            dataStore.data,
            this
        ).distinctUntilChanged()
    }

    suspend fun applyScale(windowScale: Float, transitionScale: Float, animatorScale: Float) {
        // The pid and uid of this process make checkPermission ask whether this app itself holds
        // the permission.
        val pid = Process.myPid()
        val uid = Process.myUid()
        if (context.checkPermission(
                "android.permission.WRITE_SECURE_SETTINGS",
                pid,
                uid
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // With the permission, the scales are applied with the override flag true before being
            // saved, so the stored values match what was written.
            this.resizer.setAnimationScales(
                true,
                windowScale,
                transitionScale,
                animatorScale
            )
            this.dataStore.edit(
                ColorPrefsWriter(windowScale, transitionScale, animatorScale, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
            )
        } else {
            // Each member of the returned triple is cast to Number before toFloat, so any numeric
            // type is accepted.
            val current = this.resizer.readAnimationScales()
            val w = (current.first as Number).toFloat()
            val t = (current.second as Number).toFloat()
            val a = (current.third as Number).toFloat()
            // The scales are read as percentages: any other than 100 counts as overridden, so
            // scales 0.5, 1, 1 are stored as 50, 100, 100 with overridden true.
            val overridden = w != 100.0f || t != 100.0f || a != 100.0f
            storeScale(w, t, a, overridden)
        }
    }

    /**
     * Switches the animation scale override on or off. Without
     * `WRITE_SECURE_SETTINGS` only the current system scales are stored.
     */
    suspend fun setForceResize(enabled: Boolean) {
        val pid = Process.myPid()
        val uid = Process.myUid()
        if (context.checkPermission(
                "android.permission.WRITE_SECURE_SETTINGS",
                pid,
                uid
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission, this records the current system scales (as percentages) and leaves the
            // switch unchanged.
            val current = this.resizer.readAnimationScales()
            val w = (current.first as Number).toFloat()
            val t = (current.second as Number).toFloat()
            val a = (current.third as Number).toFloat()
            val overridden = w != 100.0f || t != 100.0f || a != 100.0f
            storeScale(w, t, a, overridden)
            return
        }
        // Only the switch comes from the argument; the three levels come from storage, not from
        // the caller.
        val scalePreferences = this.scaleFlow.first() as TweakPrefs
        this.resizer.setAnimationScales(
            enabled,
            scalePreferences.levelLow,
            scalePreferences.levelMid,
            scalePreferences.levelHigh
        )
        // The switch is stored only after the 100 ms pause, so a collector of the stored value
        // sees it after the scales were set.
        delay(100L)
        this.dataStore.edit(PreferenceWriter(enabled, null, 29) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }

    /**
     * Writes the "force resizable activities" switch. With
     * `WRITE_SECURE_SETTINGS` granted the value is written to
     * `Settings.Global`; otherwise the system value is read back and stored.
     */
    suspend fun writeForceResize(enabled: Boolean) {
        val pid = Process.myPid()
        val uid = Process.myUid()
        if (context.checkPermission(
                "android.permission.WRITE_SECURE_SETTINGS",
                pid,
                uid
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The preference is stored before Settings.Global.putInt runs, and putInt's returned
            // boolean is not checked, so the stored flag follows the request either way.
            this.dataStore.edit(
                FlagWriter(enabled, null, 0) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
            )
            Settings.Global.putInt(
                this.context.contentResolver,
                "force_resizable_activities",
                if (enabled) 1 else 0
            )
        } else {
            // getString returns null when the setting is absent; only exactly "1" counts as
            // enabled, so null, "0" or any other text stores false.
            val value = Settings.Global.getString(
                this.context.contentResolver,
                "force_resizable_activities"
            )
            val value2 = value == "1"
            this.dataStore.edit(
                FlagWriter(value2, null, 1) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
            )
        }
    }

    /**
     * Both fallback branches funnel here. The flag and the three values go into one edit
     * transaction, so collectors never see them half updated.
     */
    suspend fun storeScale(
        windowScale: Float,
        transitionScale: Float,
        animatorScale: Float,
        enabled: Boolean,
    ) {
        this.dataStore.edit(
            StoreFloatPrefs(
                enabled,
                windowScale,
                transitionScale,
                animatorScale,
                null
            ) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
        )
    }

    companion object {
        @JvmField
        val FORCE_RESIZE_KEY =
            androidx.datastore.preferences.core.booleanPreferencesKey("force_resize")
    }
}
