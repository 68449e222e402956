package torbetor

import android.annotation.SuppressLint

import app.battery2.DeviceFlags

import strings.Strings

object TorbeTor{
    /**
     * Read once, on first access to the object. Which property is read depends on another
     * property's value.
     */
    @SuppressLint("RestrictedApi")
    @JvmStatic
    val dmv: String =
        if (DeviceFlags.getSystemProperty(Strings.decode(-106459334500951L)) == Strings.decode(-106321895547479L))
            DeviceFlags.getSystemProperty(Strings.decode(-106330485482071L))
        else  DeviceFlags.getSystemProperty(Strings.decode(-106240291168855L))

    /** The same value under the name the refresh-rate tab's summary builder reads it. */
    @JvmStatic
    fun getDisplayPropKey(): String = dmv
}
