@file:JvmName("GetFieldValue")

package app.reflection

import java.lang.reflect.Field

/** Reads [field] of [receiver] (null for a static field); null when it cannot be read. */
fun getFieldValue(receiver: Any?, field: Field): Any? =
    try {
        field.get(receiver)
    } catch (e: Exception) {
        null
    }
