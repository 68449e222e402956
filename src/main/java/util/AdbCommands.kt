package util

import android.Manifest
import android.content.Context

/** The adb command that grants this app WRITE_SECURE_SETTINGS. */
fun adbGrantCommand(context: Context): String =
    "adb shell pm grant ${context.packageName} ${Manifest.permission.WRITE_SECURE_SETTINGS}"
