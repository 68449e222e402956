package app.worker

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for a fragment's view binding: [source] is either a factory (`() -> T`),
 * called on first read, or the value itself. The value is kept once made.
 */
class KeyRegistry<T>(private val source: Any?) : ReadOnlyProperty<Any?, T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === UNSET) {
            value = if (source is Function0<*>) source.invoke() else source
        }
        return value as T
    }

    private companion object {
        val UNSET = Any()
    }
}
