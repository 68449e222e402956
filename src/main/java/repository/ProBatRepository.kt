package repository

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.battery2.RootShell
import rikka.shizuku.Shizuku

/**
 * Shizuku link of a screen: reports the binder (null when Shizuku is not running or dies) and
 * whether the app holds the Shizuku permission, and runs actions once the permission is granted.
 */
class ProBatRepository {
    private var pending: (() -> Any?)? = null
    private var permissionListener: Shizuku.OnRequestPermissionResultListener? = null

    /** True when Shizuku runs and has granted this app its permission. */
    val isEnabled: Boolean
        get() = RootShell.isShizukuReady()

    /**
     * Registers the listeners for the owner's lifetime: [onBinder] gets the binder on connect and
     * null when it is missing or dies; [onPermission] gets whether the permission is held.
     */
    fun bind(owner: LifecycleOwner, onBinder: (IBinder?) -> Any?, onPermission: (Boolean) -> Any?) {
        val received = Shizuku.OnBinderReceivedListener {
            onBinder(Shizuku.getBinder())
            onPermission(isGranted())
        }
        val dead = Shizuku.OnBinderDeadListener { onBinder(null) }
        val result = Shizuku.OnRequestPermissionResultListener { requestCode, grantResult ->
            if (requestCode == REQUEST_CODE) {
                val granted = grantResult == PackageManager.PERMISSION_GRANTED
                onPermission(granted)
                val action = pending
                pending = null
                if (granted) action?.invoke()
            }
        }
        permissionListener = result
        if (!Shizuku.pingBinder()) onBinder(null)
        Shizuku.addBinderReceivedListenerSticky(received)
        Shizuku.addBinderDeadListener(dead)
        Shizuku.addRequestPermissionResultListener(result)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                Shizuku.removeBinderReceivedListener(received)
                Shizuku.removeBinderDeadListener(dead)
                Shizuku.removeRequestPermissionResultListener(result)
                if (permissionListener === result) permissionListener = null
                pending = null
            }
        })
    }

    fun setup(owner: LifecycleOwner, onBinder: (IBinder?) -> Any?, onPermission: (Boolean) -> Any?) =
        bind(owner, onBinder, onPermission)

    fun setShizukuPermissionResultListener(owner: LifecycleOwner, onBinder: (IBinder?) -> Any?, onPermission: (Boolean) -> Any?) =
        bind(owner, onBinder, onPermission)

    /**
     * Runs [action] now when the permission is held; otherwise asks Shizuku for it and runs
     * [action] once it is granted (needs a prior [bind]). Nothing runs while Shizuku is not running.
     */
    fun runWithPermission(action: () -> Any?) {
        if (isGranted()) {
            action()
        } else if (Shizuku.pingBinder() && !Shizuku.isPreV11() && permissionListener != null) {
            pending = action
            Shizuku.requestPermission(REQUEST_CODE)
        }
    }

    /** Opens the Shizuku manager app, or its store page when it is not installed. */
    fun openShizuku(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(SHIZUKU_PACKAGE)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$SHIZUKU_PACKAGE"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Neither Shizuku nor a store app is installed.
        }
    }

    private fun isGranted(): Boolean =
        Shizuku.pingBinder() && !Shizuku.isPreV11() &&
            Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val REQUEST_CODE = 4301
        const val SHIZUKU_PACKAGE = "moe.shizuku.privileged.api"
    }
}
