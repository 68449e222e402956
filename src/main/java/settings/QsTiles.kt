package settings

import android.content.Context
import app.battery2.BatteryTileHelper

/** Inserts each tile spec at its position in Secure sysui_qs_tiles; false without WRITE_SECURE_SETTINGS. */
fun addQsTiles(context: Context, vararg tiles: Pair<String, Int>): Boolean =
    BatteryTileHelper.addQsTiles(context, *tiles)

/** Removes every entry equal to one of the specs from Secure sysui_qs_tiles; false without WRITE_SECURE_SETTINGS. */
fun removeQsTiles(context: Context, vararg tileSpecs: String): Boolean =
    BatteryTileHelper.removeQsTiles(context, *tileSpecs)
