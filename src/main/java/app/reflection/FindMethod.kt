package app.reflection

import java.lang.reflect.Method

/** The method [name] declared by [cls] with these parameter types, made accessible; null if absent. */
fun findMethod(cls: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? =
    try {
        cls.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }
