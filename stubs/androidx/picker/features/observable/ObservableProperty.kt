// Stand-in for SESL's ObservableProperty (androidx.picker.features.observable), a value with before/after change listeners and a bind callback
package androidx.picker.features.observable

import kotlinx.coroutines.DisposableHandle

open class ObservableProperty(initialValue: Any?) {
    private val beforeListeners = mutableListOf<(Any?, Any?) -> Boolean>()
    private val afterListeners = mutableListOf<(Any?, Any?) -> Unit>()

    /** The view currently bound to this value is told of changes through this. */
    var onBindCallback: ((Any?) -> Unit)? = null

    var rawValue: Any? = initialValue
        set(newValue) {
            val old = field
            if (old == newValue || beforeListeners.toList().any { !it(old, newValue) }) return
            field = newValue
            afterListeners.toList().forEach { it(old, newValue) }
            onBindCallback?.invoke(newValue)
        }

    fun registerBeforeChangeListener(callback: (Any?, Any?) -> Boolean): DisposableHandle {
        beforeListeners.add(callback)
        return DisposableHandle { beforeListeners.remove(callback) }
    }

    fun registerAfterChangeListener(callback: (Any?, Any?) -> Unit): DisposableHandle {
        afterListeners.add(callback)
        return DisposableHandle { afterListeners.remove(callback) }
    }
}
