package system

import app.battery2.RootShell

/** Whether the app can run privileged commands: root, or Shizuku running with its permission granted. */
object DeviceAccess {
    @JvmStatic
    fun isGranted(): Boolean = RootShell.isRooted() || RootShell.isShizukuReady()
}
