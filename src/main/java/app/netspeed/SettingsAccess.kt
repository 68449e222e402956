package app.netspeed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

/** Whether the app holds WRITE_SECURE_SETTINGS, as last checked by [refresh]. */
object SettingsAccess {
    @JvmField
    @Volatile
    var granted: Boolean = false

    /** Re-checks the permission for this process and stores the answer in [granted]. */
    @JvmStatic
    fun refresh(context: Context): Boolean {
        granted = context.checkPermission(Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()) ==
            PackageManager.PERMISSION_GRANTED
        return granted
    }
}
