// Stand-in for SESL's SelectableItem (androidx.picker.loader.select), a checked state of one picker entry
package androidx.picker.loader.select

import androidx.picker.features.observable.ObservableProperty
import kotlinx.coroutines.DisposableHandle

open class SelectableItem(initialValue: Boolean = false) : ObservableProperty(initialValue) {
    var isSelected: Boolean
        get() = rawValue == true
        set(value) {
            rawValue = value
        }

    /** Called with the new state after each change. */
    fun registerAfterChangeUpdateListener(callback: (Boolean) -> Unit): DisposableHandle =
        registerAfterChangeListener { old, new -> a(callback, old == true, new == true) }

    /** Called with the new state before each change; false vetoes it. */
    fun registerBeforeChangeUpdateListener(callback: (Boolean) -> Boolean): DisposableHandle =
        registerBeforeChangeListener { old, new -> c(callback, old == true, new == true) }

    companion object {
        @JvmStatic
        fun a(callback: Function1<Boolean, *>, oldValue: Boolean, newValue: Boolean): Any {
            callback.invoke(newValue)
            return Unit
        }

        @JvmStatic
        fun c(callback: Function1<Boolean, *>, oldValue: Boolean, newValue: Boolean): Boolean =
            callback.invoke(newValue) != false
    }
}
