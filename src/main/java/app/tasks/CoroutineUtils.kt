@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.content.Context
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.EntryPoints
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Shared helpers of the decompiled coroutine bodies: result checks, reflection, connectivity. */
object CoroutineUtils {

    /** Main thread, looked up once by MainThreadGuard. */
    @JvmField
    var mainThread: Thread? = null

    /** Rethrows the exception of a failed resume result; any other value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runWith(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        withContext(context, block as suspend CoroutineScope.() -> T)

    @JvmStatic
    fun <T> getEntryPoint(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)

    @JvmStatic
    fun findMethod(cls: Class<*>, name: String, vararg params: Class<*>): Method? =
        try {
            cls.getMethod(name, *params)
        } catch (e: NoSuchMethodException) {
            null
        }

    @JvmStatic
    fun invokeMethod(target: Any?, method: Method, vararg args: Any?): Any? =
        try {
            method.invoke(target, *args)
        } catch (e: ReflectiveOperationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

    @JvmStatic
    fun findField(cls: Class<*>, name: String): Field? =
        try {
            cls.getField(name)
        } catch (e: NoSuchFieldException) {
            null
        }

    @JvmStatic
    fun readField(target: Any?, field: Field): Any? =
        try {
            field.get(target)
        } catch (e: ReflectiveOperationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

    /** Calls the Samsung unregister method when present; does nothing when method is null. */
    @JvmStatic
    fun unregisterListener(displayManager: DisplayManager, method: Method?, listener: Any?) {
        method?.invoke(displayManager, listener)
    }

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isAvailable(context: Context): Boolean = isOnline(context)

    @JvmStatic
    fun isActionAvailable(context: Context): Boolean = isOnline(context)
}
