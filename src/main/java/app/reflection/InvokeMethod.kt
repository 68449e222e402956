@file:JvmName("InvokeMethod")

package app.reflection

import java.lang.reflect.Method

/** Calls [method] on [receiver] (null for a static method); null when the call fails. */
fun invokeMethod(receiver: Any?, method: Method, vararg args: Any?): Any? =
    try {
        method.invoke(receiver, *args)
    } catch (e: Exception) {
        null
    }
